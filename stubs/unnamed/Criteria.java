/* Stand-in for the host game: the registered criterion triggers. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Criteria {
    public static final EntityInteractTrigger ITEM_ENTITY_SUCCESS = new EntityInteractTrigger();
    public static final EntityInteractTrigger ITEM_ENTITY_FAILURE = new EntityInteractTrigger();

    protected Criteria() {
    }

    public static final ItemDroppedOnBlock ITEM_DROPPED_ON_BLOCK = new ItemDroppedOnBlock();

    /** Keeps each item dropped on a block for a player, as "player: item on position". */
    public static final class ItemDroppedOnBlock {
        public final List<String> triggered = new ArrayList<>();

        public void trigger(ServerPlayer player, BlockPos pos, ItemStack item) {
            this.triggered.add(player.getName() + ": " + item + " on " + pos);
        }
    }
}
