/*
 * Steers a villager towards a remembered global position, or gives that position up. Each run does
 * one of two things. It releases the point of interest and erases the memory when the target is in
 * another dimension or the walk target has stayed unreachable too long. Otherwise it sets a walk
 * target: a random stepping point when the target is far, or the target itself when it is near.
 */
package unnamed;

import java.util.Optional;

public class TimedPositionTask {
    /**
     * Creates a task that walks towards the position stored under {@code lookupTarget}.<br>
     * The position is released when it is in another dimension or when the walk target has been
     * unreachable for longer than {@code farRange} ticks.<br>
     * <ol>
     *     <li>If the position is farther than {@code closeRange}, walk to a random position towards it;
     *     the position is released when no such position is found in 1000 attempts.</li>
     *     <li>Otherwise, if the position is farther than {@code memoryTime}, walk to the position itself.</li>
     * </ol>
     *
     * @param lookupTarget      the key that stores the target position
     * @param speed             walk speed
     * @param memoryTime        the distance at which the walk target counts as reached
     * @param closeRange        the distance beyond which a random position towards the target is used
     * @param farRange          the ticks the walk target may stay unreachable
     * @return                  the behavior
     */
    public static BehaviorControl<Villager> create(MemoryModuleType<GlobalPos> lookupTarget, float speed, int memoryTime, int closeRange, int farRange) {
        return BehaviorBuilder.create(
                // time since the walk target became unreachable, walk target and target position from memory
                instance -> instance.group(instance.registered(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE), instance.absent(MemoryModuleType.WALK_TARGET), instance.present(lookupTarget))
                        .apply(instance, (cantReachSince, walkTarget, target) -> createAction(instance, farRange, lookupTarget, closeRange, speed, memoryTime, cantReachSince, walkTarget, target))
        );
    }

    /**
     * Builds the per-tick trigger. memoryTime serves both as the distance at or below which
     * nothing is set and as the close-enough distance of each walk target.
     */
    private static Trigger<Villager> createAction(BehaviorBuilder.Instance instance, int farRange, MemoryModuleType lookupTarget, int closeRange, float speed, int memoryTime, MemoryAccessor cantReachSince, MemoryAccessor walkTarget, MemoryAccessor target) {
        return (serverLevel, livingEntity, l) -> {
            GlobalPos globalPos = (GlobalPos) instance.get(target);
            Optional<Long> GameTimeMemory = instance.tryGet(cantReachSince);
            // Example: farRange 600, unreachable since tick 1000; at game time 1601 the gap 601
            // exceeds 600 and the position is released, while at 1600 it is kept.
            if (globalPos.dimension() != serverLevel.dimension() || (GameTimeMemory.isPresent() && (serverLevel.getGameTime() - GameTimeMemory.get() > (long) farRange))) {
                livingEntity.releasePoi(lookupTarget);
                target.erase();
                // Restamps the unreachable timer with the current game time l.
                cantReachSince.set(l);
                return true;
            }

            // Distances here are Manhattan block distances, so a target 10 east and 10 north is 20
            // away.
            if (globalPos.pos().distManhattan(livingEntity.blockPosition()) > (double) closeRange) {
                Vec3 GoalPos = null;
                int attempts = 0;
                int MAX_ATTEMPTS = 1000;

                while (true) {
                    // A drawn point is accepted only when it lies within closeRange of the
                    // villager's own block; a missing or too distant point leads to another draw.
                    if (GoalPos == null || BlockPos.containing(GoalPos).distManhattan(livingEntity.blockPosition()) > (double) closeRange) {
                        // The draw may return null, which the check above treats as a failure on
                        // the next pass.
                        GoalPos = DefaultRandomPos.getPosTowards(livingEntity, 15, 7, Vec3.atBottomCenterOf(globalPos.pos()), 1.5707963705062866D);

                        ++attempts;
                        // Once the 1000th draw has been made the search ends: the position is
                        // released as above and no walk target is set.
                        if (attempts != MAX_ATTEMPTS) {
                            continue;
                        }

                        livingEntity.releasePoi(lookupTarget);
                        target.erase();
                        cantReachSince.set(l);
                        break;
                    }

                    walkTarget.set(new WalkTarget(GoalPos, speed, memoryTime));
                    break;
                }

            } else if (globalPos.pos().distManhattan(livingEntity.blockPosition()) > (double) memoryTime) {
                // Between memoryTime and closeRange the villager walks straight to the target; at
                // or within memoryTime no walk target is set.
                walkTarget.set(new WalkTarget(globalPos.pos(), speed, memoryTime));
            }

            return true;
        };
    }
}
