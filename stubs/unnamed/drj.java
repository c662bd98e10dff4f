/* Stand-in for the host game: a block. */
package unnamed;

public class drj {
    public static final drj lG = new drj(false);
    public static final drj DIRT = new drj(true);
    public static final drj STONE = new drj(false);
    public final boolean diggable;
    public drj(boolean diggable) { this.diggable = diggable; }
    public static final drj qg = new drj(false);
    public static final drj WATER = new drj(false);
    public static final drj FIRE = new drj(false);
}
