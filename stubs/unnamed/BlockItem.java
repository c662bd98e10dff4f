/* Stand-in for the host game: an item that places a block. */
package unnamed;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(String name, Block block) {
        super(name);
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }
}
