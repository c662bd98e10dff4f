/* Stand-in for the host game: spawn reason. */
package unnamed;

public enum cas { NATURAL }
