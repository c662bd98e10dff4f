/* Stand-in for the host game: a stack of one item, some count of it. */
package unnamed;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return this.item;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isEmpty() {
        return this.item == Items.AIR || this.count <= 0;
    }

    public boolean is(Item item) {
        return this.item == item;
    }

    public boolean is(TagKey tag) {
        return tag.members().contains(this.item.name());
    }

    public void shrink(int amount) {
        this.count -= amount;
    }

    /** Whether both stacks hold the same count of the same item. */
    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || a.isEmpty() && b.isEmpty() || a.item == b.item && a.count == b.count;
    }

    /** Whether both stacks hold the same item, whatever their counts. */
    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.item == b.item;
    }

    @Override
    public String toString() {
        return this.isEmpty() ? "nothing" : this.count + " " + this.item;
    }
}
