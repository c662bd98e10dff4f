/* Stand-in for the host game: path type. */
package unnamed;

public enum fda { LAVA, WATER,
    DANGER_TRAPDOOR, DAMAGE_FIRE }
