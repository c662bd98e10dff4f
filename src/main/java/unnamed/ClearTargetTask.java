/*
 * Forgets the entity an entity is angry at, once that entity is dead or dying.
 */
package unnamed;

import java.util.Optional;

public class ClearTargetTask {
    public static OneShot<LivingEntity> create() {
        return BehaviorBuilder.create((instance) -> instance.group(instance.present(MemoryModuleType.ANGRY_AT)).apply(instance, (angryAt) -> {
            return (level, owner, gameTime) -> {
                // The stored id is looked up in the level; an unknown id or a non-living entity
                // gives an empty result and keeps the anger.
                Optional.ofNullable(level.getEntity(instance.get(angryAt))).map((entity) -> {
                    LivingEntity result;
                    if (entity instanceof LivingEntity) {
                        result = (LivingEntity) entity;
                    } else {
                        result = null;
                    }

                    return result;
                }).filter(LivingEntity::isDeadOrDying).filter((livingEntity) -> {
                    // Dead players are forgiven only when the forgive-dead-players rule is on.
                    return livingEntity.getType() != EntityType.PLAYER || level.getGameRules().get(GameRules.FORGIVE_DEAD_PLAYERS);
                }).ifPresent((livingEntity) -> {
                    angryAt.erase();
                });
                return true;
            };
        }));
    }
}
