/* Stand-in for the host game: a kind of block, with the default values of its state's properties. */
package unnamed;

import java.util.Map;

public class Block {
    private final String name;
    private final Map<String, Object> defaults;

    public Block(String name) {
        this(name, Map.of());
    }

    protected Block(String name, Map<String, Object> defaults) {
        this.name = name;
        this.defaults = defaults;
    }

    public String name() {
        return this.name;
    }

    public BlockState defaultBlockState() {
        return new BlockState(this, this.defaults);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
