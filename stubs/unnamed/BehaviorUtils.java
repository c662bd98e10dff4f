/* Stand-in for the host game: helpers behaviours share to aim a mob's brain at something. */
package unnamed;

public final class BehaviorUtils {
    private BehaviorUtils() {
    }

    public static void setWalkAndLookTarget(LivingEntity entity, BlockPos pos, float speed, int closeEnough) {
        setWalkAndLookTarget(entity, new BlockPosTracker(pos), speed, closeEnough);
    }

    public static void setWalkAndLookTarget(LivingEntity entity, PositionTracker target, float speed, int closeEnough) {
        entity.getBrain().setMemory(MemoryModuleType.LOOK_TARGET, target);
        entity.getBrain().setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(target, speed, closeEnough));
    }

    /** Throws the stack from below the entity's eyes toward target, at the given speed along each axis. */
    public static void throwItem(LivingEntity entity, ItemStack stack, Vec3 target, Vec3 speed, float yOffset) {
        Vec3 from = new Vec3(entity.getX(), entity.getEyeY() - yOffset, entity.getZ());
        Vec3 toward = target.add(from.scale(-1.0D));
        toward = toward.scale(1.0D / Math.max(toward.length(), 1.0E-4D));
        ItemEntity item = new ItemEntity(entity.level(), from.x, from.y, from.z, stack);
        item.setDeltaMovement(new Vec3(toward.x * speed.x, toward.y * speed.y, toward.z * speed.z));
        entity.level().addFreshEntity(item);
    }
}
