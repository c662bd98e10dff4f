/* Stand-in for the host game: mob effects (h: jump boost). */
package unnamed;

public final class bzp {
    public static final bzp h = new bzp();
    private bzp() { }
}
