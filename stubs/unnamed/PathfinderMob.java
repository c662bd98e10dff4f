/* Stand-in for the host game: a mob that finds paths. */
package unnamed;

public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    private final SimpleContainer inventory = new SimpleContainer(8);
    public VillagerData villagerData = new VillagerData(new VillagerData.Profession(VillagerProfession.NONE));

    public SimpleContainer getInventory() {
        return this.inventory;
    }

    public VillagerData getVillagerData() {
        return this.villagerData;
    }

    public boolean hasFarmSeeds() {
        for (int i = 0; i < this.inventory.getContainerSize(); i++) {
            if (this.inventory.getItem(i).is(ItemTags.VILLAGER_PLANTABLE_SEEDS)) {
                return true;
            }
        }
        return false;
    }
}
