/* Stand-in for the host game: a block particle. */
package unnamed;

public record lw(mf type, efy state) { }
