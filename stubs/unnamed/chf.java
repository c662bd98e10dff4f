/* Stand-in for the host game: mob categories. */
package unnamed;

public enum chf { CREATURE, MONSTER, WATER_CREATURE, WATER_AMBIENT, AXOLOTLS }
