/* Stand-in for the host game: entity dimensions. */
package unnamed;

public record can(float width, float height, float eye) {
    public can a(float scale) { return new can(width * scale, height * scale, eye * scale); }
    public can b(float eye) { return new can(width, height, eye); }
}
