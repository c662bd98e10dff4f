/* Stand-in for the host game: structure and top layer feature keys. */
package unnamed;

public enum sf { a_3, b, n }
