/* Stand-in for the host game: a sound, by name. */
package unnamed;

public record SoundEvent(String name) {
}
