/* Stand-in for the host game: what a cast ray hit, and where. */
package unnamed;

public record fko(fko.a d, fkq g) {
    public enum a { MISS, BLOCK }
}
