/* Stand-in for the host game: a placed feature. */
package unnamed;

public final class fdf { }
