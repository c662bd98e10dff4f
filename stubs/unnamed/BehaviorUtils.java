/* Stand-in for the host game: helpers behaviours share to aim a mob's brain at something. */
package unnamed;

public final class BehaviorUtils {
    private BehaviorUtils() {
    }

    public static void setWalkAndLookTarget(LivingEntity entity, BlockPos pos, float speed, int closeEnough) {
        BlockPosTracker target = new BlockPosTracker(pos);
        entity.getBrain().setMemory(MemoryModuleType.LOOK_TARGET, target);
        entity.getBrain().setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(target, speed, closeEnough));
    }
}
