/* Stand-in for the host game: farmland, the block crops are planted on. */
package unnamed;

public class FarmBlock extends Block {
    public FarmBlock(String name) {
        super(name);
    }
}
