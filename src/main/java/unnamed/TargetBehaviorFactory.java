/*
 * Builds one-shot behaviors for a mob whose interaction target is within range and that has no
 * interaction cooldown. They point the mob's look at that target and set a walk target that
 * follows it. makeAnyTarget is the same, with a predicate that accepts every mob.
 */
package unnamed;

import com.mojang.datafixers.kinds.K1;

import java.util.function.Predicate;

public class TargetBehaviorFactory {

    public static BehaviorControl<LivingEntity> makeAnyTarget(float speed, boolean required, int duration) {
        return makeTargetBehavior(mob -> true, speed, required, duration);
    }

    public static <E extends LivingEntity> BehaviorControl<E> makeTargetBehavior(Predicate<E> predicate, float speed, boolean required, int duration) {

        return BehaviorBuilder.create(
                (instance) -> {
                    // When required is true, the walk target memory only has to be registered, so
                    // an existing walk target is overwritten. When it is false, the behavior runs
                    // only while no walk target is set.
                    BehaviorBuilder<E, ? extends MemoryAccessor<? extends K1, WalkTarget>> walkTarget = (required ? instance.registered(MemoryModuleType.WALK_TARGET) : instance.absent(MemoryModuleType.WALK_TARGET));

                    return instance.group(
                            instance.registered(MemoryModuleType.LOOK_TARGET),
                            walkTarget,
                            instance.present(MemoryModuleType.INTERACTION_TARGET),
                            instance.registered(MemoryModuleType.INTERACTION_COOLDOWN))

                            .apply(instance, (targetMem, walkTargetMem, targetSiteMem, cooldownTicks) -> {
                                return (level, entity, time) -> {
                                    LivingEntity targetSiteAccess = instance.get(targetSiteMem);

                                    // The duration argument serves as the closerThan range. All
                                    // five checks must pass; any failure returns false and leaves
                                    // every memory unchanged.
                                    if (instance.tryGet(cooldownTicks).isEmpty()
                                            && predicate.test(entity)
                                            && targetSiteAccess.closerThan(entity, duration)
                                            && entity.level().getWorldBorder().isWithinBounds(targetSiteAccess.blockPosition())
                                            && entity.canInteract()) {

                                        // The look target uses a tracker built with true and the
                                        // walk target one built with false, with 0 as the walk
                                        // target's last argument.
                                        WalkTarget moveTarget = new WalkTarget(new EntityTracker(targetSiteAccess, false), speed, 0);

                                        targetMem.set(new EntityTracker(targetSiteAccess, true));
                                        walkTargetMem.set(moveTarget);
                                        return true;
                                    } else {
                                        return false;
                                    }
                                };
                            });
                });
    }

}
