/* Stand-in for the host game: a block's state: the block and the values of its properties. */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public record BlockState(Block getBlock, Map<String, Object> values) {
    public static final BlockState AIR = new BlockState("air");
    public static final BlockState WATER = new BlockState("water");

    public BlockState(String name) {
        this(new Block(name), Map.of());
    }

    public boolean is(TagKey tag) {
        return tag.members().contains(this.getBlock.name());
    }

    public boolean is(TagKey tag, Predicate<BlockState> predicate) {
        return this.is(tag) && predicate.test(this);
    }

    public boolean isAir() {
        return this.getBlock.name().equals("air");
    }

    /**
     * An unknown property gives null here and setValue adds it, while the game throws
     * IllegalArgumentException for both.
     */
    public Object getValue(String property) {
        return this.values.get(property);
    }

    public BlockState setValue(String property, Object value) {
        Map<String, Object> changed = new HashMap<>(this.values);
        changed.put(property, value);
        return new BlockState(this.getBlock, Map.copyOf(changed));
    }

    @Override
    public String toString() {
        return this.getBlock + (this.values.isEmpty() ? "" : this.values.toString());
    }
}
