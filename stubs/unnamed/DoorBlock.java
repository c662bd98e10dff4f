/* Stand-in for the host game: a door, open or closed. */
package unnamed;

import java.util.Map;

public class DoorBlock extends Block {
    public static final String OPEN = "open";

    public DoorBlock(String name) {
        super(name, Map.of(OPEN, false));
    }

    public boolean isOpen(BlockState state) {
        return (Boolean) state.getValue(OPEN);
    }

    public void setOpen(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
        level.setBlockAndUpdate(pos, state.setValue(OPEN, open));
    }
}
