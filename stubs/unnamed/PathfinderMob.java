/* Stand-in for the host game: a mob that finds paths. */
package unnamed;

public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    private BlockPos restrictCenter = new BlockPos(0, 0, 0);
    private int restrictRadius = -1;

    /** How much the mob likes to walk to pos; strolls pick the spot with the highest. */
    public float getBlockPathWeight(BlockPos pos, LevelReader level) {
        return 0.0F;
    }

    public BlockPos getRestrictCenter() {
        return this.restrictCenter;
    }

    /** Without a restriction the mob is always within it. */
    public boolean isWithinRestriction() {
        return this.restrictRadius < 0 || this.blockPosition().closerThan(this.restrictCenter, this.restrictRadius);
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
