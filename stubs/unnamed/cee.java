/* Stand-in for the host game: particle types. */
package unnamed;

public enum cee { h }
