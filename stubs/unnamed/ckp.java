/* Stand-in for the host game: a memory requirement state. */
package unnamed;

public enum ckp { VALUE_PRESENT, VALUE_ABSENT, REGISTERED }
