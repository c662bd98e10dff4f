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
     * unreachable for longer than {@code unreachableTicks} ticks.<br>
     * <ol>
     *     <li>If the position is farther than {@code farDistance}, walk to a random position towards it;
     *     the position is released when no such position is found in 1000 attempts.</li>
     *     <li>Otherwise, if the position is farther than {@code closeEnough}, walk to the position itself.</li>
     * </ol>
     *
     * @param lookupTarget      the key that stores the target position
     * @param speed             walk speed
     * @param closeEnough       the distance at which the walk target counts as reached
     * @param farDistance       the distance beyond which a random position towards the target is used
     * @param unreachableTicks  the ticks the walk target may stay unreachable
     * @return                  the behavior
     */
    public static BehaviorControl<Villager> create(MemoryModuleType<GlobalPos> lookupTarget, float speed, int closeEnough, int farDistance, int unreachableTicks) {
        return BehaviorBuilder.create(
                // time since the walk target became unreachable, walk target and target position from memory
                instance -> instance.group(instance.registered(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE), instance.absent(MemoryModuleType.WALK_TARGET), instance.present(lookupTarget))
                        .apply(instance, (cantReachSince, walkTarget, target) -> createAction(instance, unreachableTicks, lookupTarget, farDistance, speed, closeEnough, cantReachSince, walkTarget, target))
        );
    }

    /**
     * Builds the per-tick trigger. closeEnough serves both as the distance at or below which
     * nothing is set and as the close-enough distance of each walk target.
     */
    private static Trigger<Villager> createAction(BehaviorBuilder.Instance instance, int unreachableTicks, MemoryModuleType lookupTarget, int farDistance, float speed, int closeEnough, MemoryAccessor cantReachSince, MemoryAccessor walkTarget, MemoryAccessor target) {
        return (serverLevel, livingEntity, gameTime) -> {
            GlobalPos globalPos = (GlobalPos) instance.get(target);
            Optional<Long> cantReachTime = instance.tryGet(cantReachSince);
            // Example: unreachableTicks 600, unreachable since tick 1000; at game time 1601 the gap 601
            // exceeds 600 and the position is released, while at 1600 it is kept.
            if (globalPos.dimension() != serverLevel.dimension() || (cantReachTime.isPresent() && (serverLevel.getGameTime() - cantReachTime.get() > unreachableTicks))) {
                livingEntity.releasePoi(lookupTarget);
                target.erase();
                // Restamps the unreachable timer with the current gameTime.
                cantReachSince.set(gameTime);
                return true;
            }

            // Distances here are Manhattan block distances, so a target 10 east and 10 north is 20
            // away.
            if (globalPos.pos().distManhattan(livingEntity.blockPosition()) > farDistance) {
                Vec3 goalPos = null;
                int attempts = 0;
                int MAX_ATTEMPTS = 1000;

                while (true) {
                    // A drawn point is accepted only when it lies within farDistance of the
                    // villager's own block; a missing or too distant point leads to another draw.
                    if (goalPos == null || BlockPos.containing(goalPos).distManhattan(livingEntity.blockPosition()) > farDistance) {
                        // The draw may return null, which the check above treats as a failure on
                        // the next pass.
                        goalPos = DefaultRandomPos.getPosTowards(livingEntity, 15, 7, Vec3.atBottomCenterOf(globalPos.pos()), 1.5707963705062866D);

                        ++attempts;
                        // Once the 1000th draw has been made the search ends: the position is
                        // released as above and no walk target is set.
                        if (attempts != MAX_ATTEMPTS) {
                            continue;
                        }

                        livingEntity.releasePoi(lookupTarget);
                        target.erase();
                        cantReachSince.set(gameTime);
                        break;
                    }

                    walkTarget.set(new WalkTarget(goalPos, speed, closeEnough));
                    break;
                }

            } else if (globalPos.pos().distManhattan(livingEntity.blockPosition()) > closeEnough) {
                // Between closeEnough and farDistance the villager walks straight to the target; at
                // or within closeEnough no walk target is set.
                walkTarget.set(new WalkTarget(globalPos.pos(), speed, closeEnough));
            }

            return true;
        };
    }
}
