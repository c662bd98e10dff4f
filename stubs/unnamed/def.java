/* Stand-in for the host game: an item. */
package unnamed;

public class def {
    public static final def qC = new def();
    public static final def TORCHFLOWER_SEEDS = new def();
}
