/*
 * Sets a walk target that follows whatever the entity is looking at, when a filter accepts the
 * entity.
 */
package unnamed;

import java.util.function.Function;
import java.util.function.Predicate;

public class WeightedPickTask {
    public static BehaviorControl<LivingEntity> create(float speed, int closeEnough) {
        // Every entity passes the filter, and the speed is the fixed value.
        return createWithFilter((entity) -> true, (entity) -> speed, closeEnough);
    }

    public static BehaviorControl<LivingEntity> createWithFilter(Predicate<LivingEntity> predicate, Function<LivingEntity, Float> speedFunction, int closeEnough) {
        // Fires only while no walk target exists and a look target is present. The walk target
        // reuses the look target's tracker, with closeEnough as its stop distance.
        return BehaviorBuilder.create((instance) -> instance.group(instance.absent(MemoryModuleType.WALK_TARGET), instance.present(MemoryModuleType.LOOK_TARGET)).apply(instance, (walkTarget, lookTarget) -> {
            return (level, entity, gameTime) -> {
                if (!predicate.test(entity)) {
                    return false;
                } else {
                    walkTarget.set(new WalkTarget(instance.get(lookTarget), speedFunction.apply(entity), closeEnough));
                    return true;
                }
            };
        }));
    }
}
