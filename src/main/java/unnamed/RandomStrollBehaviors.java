/*
 * Builds a stroll behavior for a mob that has drifted farther than a given distance from a
 * remembered position. It walks the mob back toward a point randomly offset around that position.
 */
package unnamed;

public class RandomStrollBehaviors {


    private static BlockPos randomizeOffset(Mob entity, BlockPos pos) {
        RandomSource random = entity.level().random;
        // Y is kept, so the target is one of nine columns around pos; (100, 64, 100) may become
        // (99, 64, 101).
        return pos.offset(randomOffset(random), 0, randomOffset(random));
    }
    private static int randomOffset(RandomSource random) {
        // nextInt(3) yields 0 to 2, so the offset is -1, 0 or 1.
        return random.nextInt(3) - 1;
    }


    public static <E extends Mob> OneShot<E> makeStroll(MemoryModuleType<BlockPos> memoryModuleType, int distance, float speed) {

        return BehaviorBuilder.create(instance -> {

            return instance.group(instance.present(memoryModuleType), instance.absent(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE), instance.absent(MemoryModuleType.WALK_TARGET), instance.registered(MemoryModuleType.LOOK_TARGET))
                    .apply(instance, (positionMem, cantReachMem, walkTarget, lookTarget) -> {
                        return (level, entity, time) -> {

                            BlockPos pos = instance.get(positionMem);
                            boolean closeToTarget = pos.closerThan(entity.blockPosition(), distance);
                            if (!closeToTarget) {
                                BehaviorUtils.setWalkAndLookTarget(entity, randomizeOffset(entity, pos), speed, distance);
                            }


                            // Returns true whether or not a walk target was set.
                            return true;
                        };
                    });


        });
    }


}
