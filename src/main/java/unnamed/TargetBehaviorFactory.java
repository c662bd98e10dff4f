/*
 * Builds one-shot behaviors for a mob whose interaction target is within range and that has no
 * interaction cooldown. They point the mob's look at that target and set a walk target that
 * follows it. makeAnyTarget is the same, with a predicate that accepts every mob.
 */
package unnamed;

import com.mojang.datafixers.kinds.K1;

import java.util.function.Predicate;

public class TargetBehaviorFactory {

    public static BehaviorControl<LivingEntity> makeAnyTarget(float speed, boolean required, int range) {
        return makeTargetBehavior(mob -> true, speed, required, range);
    }

    public static <E extends LivingEntity> BehaviorControl<E> makeTargetBehavior(Predicate<E> predicate, float speed, boolean required, int range) {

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

                            .apply(instance, (lookTargetMem, walkTargetMem, interactionTargetMem, cooldownMem) -> {
                                return (level, entity, time) -> {
                                    LivingEntity target = instance.get(interactionTargetMem);

                                    // The range argument serves as the closerThan distance. All
                                    // five checks must pass; any failure returns false and leaves
                                    // every memory unchanged.
                                    if (instance.tryGet(cooldownMem).isEmpty()
                                            && predicate.test(entity)
                                            && target.closerThan(entity, range)
                                            && entity.level().getWorldBorder().isWithinBounds(target.blockPosition())
                                            && entity.canInteract()) {

                                        // The look target uses a tracker built with true and the
                                        // walk target one built with false, with 0 as the walk
                                        // target's last argument.
                                        WalkTarget moveTarget = new WalkTarget(new EntityTracker(target, false), speed, 0);

                                        lookTargetMem.set(new EntityTracker(target, true));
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
