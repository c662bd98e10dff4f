/* Stand-in for the host game: sound categories. */
package unnamed;

public enum SoundSource {
    HOSTILE, NEUTRAL, BLOCKS
}
