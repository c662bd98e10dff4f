/*
 * Keeps or drops a mob's attack target on each run. The target is kept while the mob may attack
 * it, it is alive in the same level, it has not been unreachable too long, and the predicate does
 * not flag it. Otherwise a callback runs and the memory is erased.
 */
package unnamed;

import java.util.Optional;

public class FollowMemoryTask {
    private static final int MEMORY_TICKS = 200;

    public static <E extends Mob> OneShot<E> create(Consumer2<E> consumer) {
        // The default predicate never flags the target, so only the built-in checks can drop it.
        return create((level, entity) -> {
            return false;
        }, consumer, true);
    }

    public static <E extends Mob> OneShot<E> create(Predicate2 predicate) {
        return create(predicate, (level, entity, target) -> {
        }, true);
    }

    public static <E extends Mob> OneShot<E> create() {
        return create((level, entity) -> {
            return false;
        }, (level, entity, target) -> {
        }, true);
    }

    public static <E extends Mob> OneShot<E> create(Predicate2 predicate, Consumer2<E> consumer, boolean checkMemoryExpiry) {
        return BehaviorBuilder.create((instance) -> instance.group(instance.present(MemoryModuleType.ATTACK_TARGET), instance.registered(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE)).apply(instance, (attackTarget, cantReachSince) -> {
            return (level, mob, gameTime) -> {
                LivingEntity target = instance.get(attackTarget);
                // The predicate receives the target, not the mob; a true result forces the drop.
                if (mob.canAttack(target) && (!checkMemoryExpiry || !isMemoryExpired(mob, instance.tryGet(cantReachSince))) && target.isAlive() && target.level() == mob.level() && !predicate.test(level, target)) {
                    return true;
                }

                consumer.accept(level, mob, target);
                attackTarget.erase();
                return true;
            };
        }));
    }

    private static boolean isMemoryExpired(LivingEntity entity, Optional<Long> cantReachSince) {
        // Example: a target unreachable since tick 1000 expires at tick 1201, when the gap 201
        // exceeds 200; with no timestamp it never expires.
        return cantReachSince.isPresent() && entity.level().getGameTime() - cantReachSince.get() > MEMORY_TICKS;
    }

    @FunctionalInterface
    public interface Predicate2 {
        boolean test(ServerLevel level, LivingEntity entity);
    }

    @FunctionalInterface
    public interface Consumer2<E> {
        void accept(ServerLevel level, E entity, LivingEntity target);
    }
}
