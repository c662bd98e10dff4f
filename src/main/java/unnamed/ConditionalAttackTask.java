/*
 * Reacts once an entity's attack target has died. It may start dancing, it remembers where to
 * celebrate, and in most cases it drops its hostility.
 */
package unnamed;

import java.util.function.BiPredicate;

public class ConditionalAttackTask {
    public static OneShot<LivingEntity> create(int duration, BiPredicate<LivingEntity, LivingEntity> predicate) {
        return BehaviorBuilder.create((instance) -> instance.group(instance.present(MemoryModuleType.ATTACK_TARGET), instance.registered(MemoryModuleType.ANGRY_AT), instance.absent(MemoryModuleType.CELEBRATE_LOCATION), instance.registered(MemoryModuleType.DANCING)).apply(instance, (attackTarget, angryAt, celebrateLocation, dancing) -> {
            return (level, entity, gameTime) -> {
                LivingEntity target = instance.get(attackTarget);
                // While the target is still alive, the run reports false and changes nothing.
                if (!target.isDeadOrDying()) {
                    return false;
                } else {
                    if (predicate.test(entity, target)) {
                        // Dancing and the celebration spot both expire after duration ticks.
                        dancing.setWithExpiry(true, duration);
                    }

                    celebrateLocation.setWithExpiry(target.blockPosition(), duration);
                    // A dead player stays the target and the anger stays, unless the
                    // forgive-dead-players rule is on; a target of any other type is always
                    // cleared.
                    if (target.getType() != EntityType.PLAYER || level.getGameRules().get(GameRules.FORGIVE_DEAD_PLAYERS)) {
                        attackTarget.erase();
                        angryAt.erase();
                    }

                    return true;
                }
            };
        }));
    }
}
