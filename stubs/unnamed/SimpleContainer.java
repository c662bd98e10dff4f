/* Stand-in for the host game: a fixed number of item slots. */
package unnamed;

import java.util.Arrays;

public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        Arrays.fill(this.items, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return this.items.length;
    }

    public ItemStack getItem(int slot) {
        return this.items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        this.items[slot] = stack;
    }

    /** Takes up to count items out of the slot; empty when the slot is. */
    public ItemStack removeItem(int slot, int count) {
        ItemStack stack = this.items[slot];
        if (stack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        int taken = Math.min(count, stack.getCount());
        stack.shrink(taken);
        if (stack.isEmpty()) {
            this.items[slot] = ItemStack.EMPTY;
        }
        return new ItemStack(stack.getItem(), taken);
    }

    public boolean isEmpty() {
        return Arrays.stream(this.items).allMatch(ItemStack::isEmpty);
    }
}
