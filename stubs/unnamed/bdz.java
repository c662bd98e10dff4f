/* Stand-in for the host game: uniform int ranges. */
package unnamed;

public final class bdz {
    private bdz() { }
    public static bxr a(int min, int max) { return random -> min + random.nextInt(max - min + 1); }
}
