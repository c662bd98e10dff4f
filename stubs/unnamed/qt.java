/* Stand-in for the host game: carver keys. */
package unnamed;

public enum qt { a, b, c }
