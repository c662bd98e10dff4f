/* Stand-in for the host game: an attribute. */
package unnamed;

public class ccr {
    public static final ccr B = new ccr(0.0D);
    public static final ccr c = new ccr(2.0D);
    public static final ccr n = new ccr(16.0D);
    public static final ccr w = new ccr(0.7D);
    /**
     * Only a default is kept, with no allowed range such as the host game's attributes keep.
     */
    public final double base;
    public ccr(double base) { this.base = base; }
    public static final ccr t = new ccr(20.0D);
}
