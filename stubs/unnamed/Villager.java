/* Stand-in for the host game: a villager, a pathfinding mob with a brain of the given memories. */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Villager extends PathfinderMob implements InventoryOwner {
    public Villager(EntityType<? extends Villager> type, Level level, Collection<? extends MemoryModuleType<?>> memoryTypes) {
        super(type, level);
        this.brain = new Brain<Villager>(memoryTypes);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Brain<Villager> getBrain() {
        return (Brain<Villager>) super.getBrain();
    }

    /** Frees the point of interest remembered under the given memory, if it lies in this level. */
    public void releasePoi(MemoryModuleType<GlobalPos> type) {
        this.getBrain().getMemory(type).ifPresent(poi -> {
            if (this.level() instanceof ServerLevel level && level.dimension() == poi.dimension()) {
                level.getWalkNodeEvaluator().release(poi.pos());
            }
        });
    }

    public final List<MerchantOffer> offers = new ArrayList<>();

    public List<MerchantOffer> getOffers() {
        return this.offers;
    }
}
