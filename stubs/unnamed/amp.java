/* Stand-in for the host game: a resource id. */
package unnamed;

public record amp(String path) {
    public static amp b(String path) { return new amp(path); }
}
