/*
 * Sets look and walk targets towards a position chosen by a supplied function, unless the entity
 * is already close to it.
 */
package unnamed;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public class ApproachTargetTask {
    public static OneShot<LivingEntity> create(Function<LivingEntity, Optional<PositionTracker>> targetFunction, Predicate<LivingEntity> predicate, int closeEnough, int stopDistance, float speed) {
        return BehaviorBuilder.create((instance) -> instance.group(instance.registered(MemoryModuleType.LOOK_TARGET), instance.registered(MemoryModuleType.WALK_TARGET)).apply(instance, (lookTarget, walkTarget) -> {
            return (level, entity, gameTime) -> {
                Optional<PositionTracker> optional = targetFunction.apply(entity);
                // No position, or a failed predicate, returns false without touching the memories.
                if (!optional.isEmpty() && predicate.test(entity)) {
                    PositionTracker target = optional.get();
                    // Example: with stopDistance 3, a target 2.5 away ends the run with false; at
                    // exactly 3 the entity is still sent towards it.
                    if (entity.position().closerThan(target.currentPosition(), stopDistance)) {
                        return false;
                    } else {
                        lookTarget.set(target);
                        // Both memories share one tracker, so the entity looks where it walks;
                        // closeEnough is the walk's stop distance.
                        walkTarget.set(new WalkTarget(target, speed, closeEnough));
                        return true;
                    }
                } else {
                    return false;
                }
            };
        }));
    }
}
