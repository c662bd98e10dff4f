/* Stand-in for the host game: ARGB colour helpers. */
package unnamed;

public final class bek {
    private bek() { }
    public static int g(int rgb) { return 0xFF000000 | rgb; }
}
