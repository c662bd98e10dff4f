/* Stand-in for the host game: a position in space. */
package unnamed;

public interface jv { }
