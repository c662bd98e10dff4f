/* Stand-in for the host game: damage type names. */
package unnamed;

public final class DamageTypes {
    public static final TagKey FREEZE = TagKey.of("freeze", "freeze");

    private DamageTypes() {
    }
}
