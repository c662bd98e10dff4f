/* Stand-in for the host game: items. */
package unnamed;

/**
 * Plain named items that are not registered, unlike the game's registry entries.
 */
public final class Items {
    public static final Item AIR = new Item("air");
    public static final Item BOW = new Item("bow");
    public static final Item ARROW = new Item("arrow");
    public static final Item IRON_SWORD = new Item("iron_sword");

    private Items() {
    }

    public static final Item EMERALD = new Item("emerald");
    public static final BlockItem WHEAT_SEEDS = new BlockItem("wheat_seeds", new CropBlock("wheat"));
}
