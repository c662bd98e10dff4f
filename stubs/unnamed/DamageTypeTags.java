/* Stand-in for the host game: damage type tags. */
package unnamed;

public final class DamageTypeTags {
    public static final TagKey IS_FIRE = TagKey.of("is_fire", "in_fire", "on_fire", "fireball");

    private DamageTypeTags() {
    }
}
