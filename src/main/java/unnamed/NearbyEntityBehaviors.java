/*
 * Builds one-shot behaviors that choose the closest visible living entity of a given type within a
 * distance. They store it in a memory chosen by the caller and set the mob to look at it and walk
 * after it. makeNearbyTarget is the same, with predicates that accept everything.
 */
package unnamed;

import java.util.Optional;
import java.util.function.Predicate;

public class NearbyEntityBehaviors {

    public static <T extends LivingEntity> BehaviorControl<LivingEntity> makeNearbyTarget(EntityType<? extends T> entityTypeTarget, int distance, MemoryModuleType<T> memoryModuleType, float speed, int closeEnough) {
        return makeFilteredTarget(entityTypeTarget, distance, livingEntity -> true, livingEntity -> true, memoryModuleType, speed, closeEnough);
    }

    public static <E extends LivingEntity, T extends LivingEntity> BehaviorControl<E> makeFilteredTarget(
            EntityType<? extends T> entityTypeTarget,
            int distance,
            Predicate<E> entityPredicate,
            Predicate<T> targetPredicate,
            MemoryModuleType<T> memoryModuleType,
            float speed,
            int closeEnough
    ) {
        // Squared once so each candidate is compared by squared distance; a distance of 8 gives
        // 64.
        int distSqr = distance * distance;
        // The type test runs first, and the target predicate is then applied through a raw cast to
        // any LivingEntity whose type matched.
        Predicate<LivingEntity> predicate = entity -> entityTypeTarget.equals(entity.getType()) && ((Predicate) targetPredicate).test(entity);

        return BehaviorBuilder.create((instance) -> {

            return instance.group(
                    instance.registered(memoryModuleType),
                    instance.registered(MemoryModuleType.LOOK_TARGET),
                    instance.absent(MemoryModuleType.WALK_TARGET),
                    instance.present(MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES))

                    .apply(instance, (targetMem, lookTargetMem, walkTargetMem, visibleLiving) ->
                            (level, entity, time) -> {
                                NearestVisibleLivingEntities nearestVisibleLiving = instance.get(visibleLiving);

                                // contains matches at any distance, so the behavior returns true
                                // even when the closest match lies beyond the distance and nothing
                                // is set.
                                if (entityPredicate.test(entity) && nearestVisibleLiving.contains(predicate)) {

                                    Optional<LivingEntity> optional = nearestVisibleLiving.findClosest(
                                                    livingEntity -> livingEntity.distanceToSqr(entity) <= distSqr && predicate.test(livingEntity)
                                            );

                                    optional.ifPresent(target -> {
                                        ((MemoryAccessor)targetMem).set(target);
                                        lookTargetMem.set(new EntityTracker(target, true));
                                        walkTargetMem.set(new WalkTarget(new EntityTracker(target, false), speed, closeEnough));
                                    });
                                    return true;
                                } else {
                                    return false;
                                }
                            });
        });
    }

}
