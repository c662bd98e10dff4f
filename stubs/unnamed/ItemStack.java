/* Stand-in for the host game: a stack of one item. */
package unnamed;

public record ItemStack(Item getItem) {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    public boolean isEmpty() {
        return this.getItem == Items.AIR;
    }

    public boolean is(Item item) {
        return this.getItem == item;
    }
}
