/* Stand-in for the host game: entity attributes. */
package unnamed;

/**
 * These are plain named defaults with no allowed range and no registry entry, unlike the game's
 * ranged attributes.
 */
public final class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute("max_health", 20.0);
    public static final Attribute ATTACK_DAMAGE = new Attribute("attack_damage", 2.0);
    public static final Attribute MOVEMENT_SPEED = new Attribute("movement_speed", 0.7);
    public static final Attribute FOLLOW_RANGE = new Attribute("follow_range", 32.0);

    private Attributes() {
    }
}
