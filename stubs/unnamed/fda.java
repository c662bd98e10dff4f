/* Stand-in for the host game: path type. */
package unnamed;

public enum fda { LAVA,
    DANGER_TRAPDOOR, DAMAGE_FIRE }
