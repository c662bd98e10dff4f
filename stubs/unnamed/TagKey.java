/* Stand-in for the host game: a named tag, holding the names of its members. */
package unnamed;

import java.util.Set;

public record TagKey(String name, Set<String> members) {
    public static TagKey of(String name, String... members) {
        return new TagKey(name, Set.of(members));
    }
}
