/*
 * Lets a farmer mob harvest fully grown crops and plant seeds on bare farmland around it, only
 * while the mob griefing rule is on. canStart scans the 27 blocks of the 3x3x3 cube around the mob
 * into a candidate list and picks one at random. start walks toward that block, tick works it once
 * reached, and stop clears the walk and look targets and sets a 40-tick cooldown. The candidate
 * list, current target, cooldown end and tick count are instance state shared across these calls.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

import org.jspecify.annotations.Nullable;

public class SeekOccupiedBedBehavior extends Behavior<PathfinderMob> {

    private static final int MAX_DURATION = 200;
    public static final float WALK_SPEED = 0.5F;
    /**
     * Null when no candidate was found; tick then only counts ticks.
     */
    private @Nullable BlockPos currentTarget;
    /**
     * Game time after which start and tick may act; both require the time to be strictly greater.
     */
    private long cooldownEnd;
    /**
     * Counts only ticks with no target or with the target reached; canContinue ends the behavior
     * at 200.
     */
    private int tickCount;
    private final List<BlockPos> candidates = Lists.newArrayList();

    public SeekOccupiedBedBehavior() {
        super(
                ImmutableMap.of(
                        MemoryModuleType.LOOK_TARGET,
                        MemoryStatus.VALUE_ABSENT,
                        MemoryModuleType.WALK_TARGET,
                        MemoryStatus.VALUE_ABSENT,
                        MemoryModuleType.SECONDARY_JOB_SITE,
                        MemoryStatus.VALUE_PRESENT
                )
        );
    }
    @Override
    protected boolean canStart(ServerLevel level, PathfinderMob entity) {
        if (!level.getGameRules().get(GameRules.MOB_GRIEFING)) {
            return false;
        } else if (!entity.getVillagerData().profession().is(VillagerProfession.FARMER)) {
            return false;
        } else {
            BlockPos.MutableBlockPos mutableBlockPos = entity.blockPosition().mutable();
            // Cleared before each scan, so positions from an earlier start never carry over.
            this.candidates.clear();

            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        mutableBlockPos.set(entity.getBlockX() + x, entity.getBlockY() + y, entity.getBlockZ() + z);
                        if (this.isWorkableSpot(mutableBlockPos, level)) {
                            this.candidates.add(new BlockPos(mutableBlockPos));
                        }
                    }
                }
            }

            this.currentTarget = this.pickCandidate(level);
            return this.currentTarget != null;
        }
    }

    private @Nullable BlockPos pickCandidate(ServerLevel level) {
        return this.candidates.isEmpty() ? null : this.candidates.get(level.getRandom().nextInt(this.candidates.size()));
    }

    private boolean isWorkableSpot(BlockPos pos, ServerLevel level) {
        BlockState blockState = level.getBlockState(pos);
        Block block = blockState.getBlock();
        Block blockBelow = level.getBlockState(pos.below()).getBlock();
        // A candidate is either a crop at its maximum age or air directly above farmland.
        return block instanceof CropBlock && ((CropBlock)block).isMaxAge(blockState) || blockState.isAir() && blockBelow instanceof FarmBlock;
    }
    @Override
    protected void start(ServerLevel level, PathfinderMob entity, long time) {
        // While still inside the cooldown set by the last stop, this sets nothing and leaves the
        // mob without a walk target.
        if (time > this.cooldownEnd && this.currentTarget != null) {
            entity.getBrain().setMemory(MemoryModuleType.LOOK_TARGET, new BlockPosTracker(this.currentTarget));
            entity.getBrain().setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(new BlockPosTracker(this.currentTarget), WALK_SPEED, 1));
        }
    }
    @Override
    protected void stop(ServerLevel level, PathfinderMob entity, long time) {
        entity.getBrain().eraseMemory(MemoryModuleType.LOOK_TARGET);
        entity.getBrain().eraseMemory(MemoryModuleType.WALK_TARGET);
        this.tickCount = 0;
        // A start within the next 40 ticks sets no targets.
        this.cooldownEnd = time + 40L;
    }

    @Override
    protected void tick(ServerLevel level, PathfinderMob entity, long time) {
        // Nothing happens while a target exists that has not been reached yet
        if (this.currentTarget == null || this.currentTarget.closerToCenterThan(entity.position(), 1.0)) {
            if (this.currentTarget != null && time > this.cooldownEnd) {
                // The state is read once, before harvesting, so the checks below see the block as
                // it was at the start of this tick.
                BlockState blockState = level.getBlockState(this.currentTarget);
                Block block = blockState.getBlock();
                Block blockBelow = level.getBlockState(this.currentTarget.below()).getBlock();
                // destroyBlock with true drops the crop's items. The block is air by the next
                // tick, when the planting branch can run.
                if (block instanceof CropBlock && ((CropBlock)block).isMaxAge(blockState)) {
                    level.destroyBlock(this.currentTarget, true, entity);
                }

                if (blockState.isAir() && blockBelow instanceof FarmBlock && entity.hasFarmSeeds()) {
                    SimpleContainer simpleContainer = entity.getInventory();

                    // Plants from the first slot holding a plantable seed that is a block item,
                    // uses up one seed and stops after a single placement.
                    for (int i = 0; i < simpleContainer.getContainerSize(); i++) {
                        ItemStack itemStack = simpleContainer.getItem(i);
                        boolean planted = false;
                        if (!itemStack.isEmpty() && itemStack.is(ItemTags.VILLAGER_PLANTABLE_SEEDS) && itemStack.getItem() instanceof BlockItem blockItem) {
                            BlockState plantState = blockItem.getBlock().defaultBlockState();
                            level.setBlockAndUpdate(this.currentTarget, plantState);
                            level.gameEvent(GameEvent.BLOCK_PLACE, this.currentTarget, GameEvent.Context.of(entity, plantState));
                            planted = true;
                        }

                        if (planted) {
                            level.playSound(null, this.currentTarget.getX(), this.currentTarget.getY(), this.currentTarget.getZ(), SoundEvents.CROP_PLANTED, SoundSource.BLOCKS, 1.0F, 1.0F);
                            itemStack.shrink(1);
                            if (itemStack.isEmpty()) {
                                simpleContainer.setItem(i, ItemStack.EMPTY);
                            }
                            break;
                        }
                    }
                }

                // Only a crop short of maximum age moves the mob on. With seeds, a ripe crop is
                // harvested on one tick and replanted on the next. On the tick after that, the
                // young crop makes the mob drop this spot and pick another candidate with a
                // 20-tick wait.
                if (block instanceof CropBlock && !((CropBlock)block).isMaxAge(blockState)) {
                    // Removes the matching position from the list so pickCandidate cannot choose
                    // it again.
                    this.candidates.remove(this.currentTarget);
                    this.currentTarget = this.pickCandidate(level);
                    if (this.currentTarget != null) {
                        this.cooldownEnd = time + 20L;
                        entity.getBrain().setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(new BlockPosTracker(this.currentTarget), WALK_SPEED, 1));
                        entity.getBrain().setMemory(MemoryModuleType.LOOK_TARGET, new BlockPosTracker(this.currentTarget));
                    }
                }
            }

            this.tickCount++;
        }
    }
    @Override
    protected boolean canContinue(ServerLevel level, PathfinderMob entity, long time) {
        return this.tickCount < MAX_DURATION;
    }
}
