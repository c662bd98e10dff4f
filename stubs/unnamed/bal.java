/* Stand-in for the host game: an entity type tag (r: the types that deflect projectiles). */
package unnamed;

import java.util.Set;

public record bal(Set<cat<?>> types) {
    public static final bal r = new bal(Set.of(cat.BREEZE));
}
