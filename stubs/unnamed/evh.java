/* Stand-in for the host game: a configured carver. */
package unnamed;

public final class evh<T> { }
