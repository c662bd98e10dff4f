/* Stand-in for the host game: a status effect, by name. */
package unnamed;

public record MobEffect(String name) {
}
