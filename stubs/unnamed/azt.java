/* Stand-in for the host game: a sound source. */
package unnamed;

public enum azt { NEUTRAL, HOSTILE }
