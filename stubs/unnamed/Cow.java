/* Stand-in for the host game: a mob that carries items and throws them toward the player it likes. */
package unnamed;

import java.util.List;

public class Cow extends PathfinderMob implements InventoryOwner {
    public static final Float[] THROW_PITCHES = {0.5F, 0.7F, 0.8F, 1.0F, 1.2F};
    public ServerPlayer likedPlayer;

    public Cow(EntityType<? extends Cow> type, Level level) {
        super(type, level);
        this.brain = new Brain<Cow>(List.of(MemoryModuleType.WALK_TARGET, MemoryModuleType.LOOK_TARGET, MemoryModuleType.INTERACTION_COOLDOWN));
    }
}
