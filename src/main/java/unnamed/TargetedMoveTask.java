/*
 * Chooses an attack target for a mob from a supplied function when no attack target is set yet.
 */
package unnamed;

import java.util.Optional;

public class TargetedMoveTask {
    public static <E extends Mob> OneShot<E> create(TargetSupplier<E> targetSupplier) {
        // Overload whose gate always passes.
        return create((level, entity) -> {
            return true;
        }, targetSupplier);
    }

    public static <E extends Mob> OneShot<E> create(Predicate2<E> predicate, TargetSupplier<E> targetSupplier) {
        return BehaviorBuilder.create((instance) -> instance.group(instance.absent(MemoryModuleType.ATTACK_TARGET), instance.registered(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE)).apply(instance, (attackTarget, cantReachSince) -> {
            return (level, mob, gameTime) -> {
                // Checks run in order: the gate, then a supplied target, then whether the mob may
                // attack it. Any failure leaves the memories unchanged and returns false.
                if (!predicate.test(level, mob)) {
                    return false;
                } else {
                    Optional<? extends LivingEntity> target = targetSupplier.get(level, mob);
                    if (target.isEmpty()) {
                        return false;
                    } else {
                        LivingEntity targetEntity = target.get();
                        if (!mob.canAttack(targetEntity)) {
                            return false;
                        } else {
                            attackTarget.set(targetEntity);
                            // Clears the unreachable-since time so a new target does not inherit
                            // an old timestamp.
                            cantReachSince.erase();
                            return true;
                        }
                    }
                }
            };
        }));
    }

    @FunctionalInterface
    public interface Predicate2<E> {
        /**
         * Gate evaluated with the level and the mob itself.
         */
        boolean test(ServerLevel level, E entity);
    }

    @FunctionalInterface
    public interface TargetSupplier<E> {
        /**
         * Returns the candidate target, or empty for none.
         */
        Optional<? extends LivingEntity> get(ServerLevel level, E entity);
    }
}
