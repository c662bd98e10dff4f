/* Stand-in for the host game: a particle type, by name. */
package unnamed;

public record ParticleOptions(String name) {
}
