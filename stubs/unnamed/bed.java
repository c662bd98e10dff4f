/* Stand-in for the host game: unit value. */
package unnamed;

public enum bed { INSTANCE }
