/* Stand-in for the host game: a trade, one or two costs for a result, with uses left. */
package unnamed;

public class MerchantOffer {
    private final ItemStack costA;
    private final ItemStack costB;
    private final ItemStack result;
    private int usesLeft;

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int usesLeft) {
        this.costA = costA;
        this.costB = costB;
        this.result = result;
        this.usesLeft = usesLeft;
    }

    public ItemStack getCostA() {
        return this.costA;
    }

    public ItemStack getCostB() {
        return this.costB;
    }

    public ItemStack getResult() {
        return this.result;
    }

    public boolean isOutOfStock() {
        return this.usesLeft <= 0;
    }
}
