/*
 * Lets an entity near its meeting point occasionally pick a nearby villager to walk to and
 * interact with.
 */
package unnamed;

public class MateTask {
    private static final float SPEED = 0.3F;

    public static BehaviorControl<LivingEntity> create() {
        return BehaviorBuilder.create((instance) -> {
            // Runs only while no interaction target is set and both a meeting point and a
            // visible-entity list are remembered.
            return instance.group(instance.registered(MemoryModuleType.WALK_TARGET), instance.registered(MemoryModuleType.LOOK_TARGET), instance.present(MemoryModuleType.MEETING_POINT), instance.present(MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES), instance.absent(MemoryModuleType.INTERACTION_TARGET)).apply(instance, (walkTarget, lookTarget, meetingPoint, nearestVisible, interactionTarget) -> {
                return (level, owner, gameTime) -> {
                    GlobalPos meetingPos = instance.get(meetingPoint);
                    NearestVisibleLivingEntities visibleEntities = instance.get(nearestVisible);
                    // One chance in 100 per run.
                    boolean isRandomSuccess = level.getRandom().nextInt(100) == 0;
                    boolean targetIsInSameDimension = level.dimension() == meetingPos.dimension();
                    // The meeting point must be in this dimension and within 4 blocks of the
                    // entity.
                    boolean targetIsCloseEnough = meetingPos.pos().closerToCenterThan(owner.position(), 4.0D);
                    boolean villagerVisible = visibleEntities.contains((entity) -> {
                        return EntityType.VILLAGER.equals(entity.getType());
                    });

                    if (isRandomSuccess && targetIsInSameDimension && targetIsCloseEnough && villagerVisible) {
                        visibleEntities.findClosest((entity) -> {
                            // Only villagers within about 5.66 blocks (32 squared) qualify; the
                            // closest becomes the interaction, look and walk target.
                            return EntityType.VILLAGER.equals(entity.getType()) && entity.distanceToSqr(owner) <= 32.0D;
                        }).ifPresent(

                                (target) -> {
                                    interactionTarget.set(target);
                                    lookTarget.set(new EntityTracker(target, true));
                                    // SPEED (0.3) is passed as the walk speed, with a stop
                                    // distance of 1.
                                    walkTarget.set(new WalkTarget(new EntityTracker(target, false), SPEED, 1));
                                }
                        );

                        // Reports success once the checks pass, even when no villager is close
                        // enough to be chosen.
                        return true;
                    } else {
                        return false;
                    }
                };
            });
        });
    }
}
