/* Stand-in for the host game: a fluid tag. */
package unnamed;

import java.util.Set;

public record ban(Set<drj> blocks) {
    public static final ban a = new ban(Set.of(drj.WATER));
}
