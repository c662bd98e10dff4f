/*
 * Stand-in for the host game: walks a mob along a path to its walk target, unless it sleeps. A
 * walk target it cannot path to is erased, and the time is kept under CANT_REACH_WALK_TARGET_SINCE
 * until a path is found; a walk target reached is erased.
 */
package unnamed;

import java.util.Map;

public class MoveToTargetSink extends Behavior<Mob> {
    private static final double BLOCKS_PER_TICK = 0.25D;
    private Path path;
    private WalkTarget walkTarget;

    public MoveToTargetSink() {
        super(Map.of(MemoryModuleType.WALK_TARGET, MemoryStatus.VALUE_PRESENT), 150, 250);
    }

    private static boolean reached(Mob mob, WalkTarget target) {
        return Path.within(mob.blockPosition(), target.target().currentBlockPosition(), target.closeEnoughDist());
    }

    @Override
    protected boolean canStart(ServerLevel level, Mob mob) {
        Brain<?> brain = mob.getBrain();
        this.walkTarget = brain.getMemory(MemoryModuleType.WALK_TARGET).orElseThrow();
        this.path = reached(mob, this.walkTarget) ? null : Path.find(level, mob, this.walkTarget.target().currentBlockPosition(), this.walkTarget.closeEnoughDist());
        if (this.path == null) {
            brain.eraseMemory(MemoryModuleType.WALK_TARGET);
            if (!reached(mob, this.walkTarget) && !brain.hasMemoryValue(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE)) {
                brain.setMemory(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE, level.getGameTime());
            }
            return false;
        }
        brain.eraseMemory(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE);
        brain.setMemory(MemoryModuleType.PATH, this.path);
        return true;
    }

    @Override
    protected boolean canContinue(ServerLevel level, Mob mob, long gameTime) {
        return !this.path.isDone() && !mob.isSleeping() && mob.getBrain().getMemory(MemoryModuleType.WALK_TARGET).filter(this.walkTarget::equals).isPresent();
    }

    /** Moves the mob straight toward the next node's floor centre, and on to the node after once there. */
    @Override
    protected void tick(ServerLevel level, Mob mob, long gameTime) {
        Vec3 node = Vec3.atBottomCenterOf(this.path.getNextNode().asBlockPos());
        Vec3 pos = mob.position();
        double step = BLOCKS_PER_TICK * this.walkTarget.speedModifier();
        double distance = pos.distanceTo(node);
        if (distance <= step) {
            mob.setPos(node.x, node.y, node.z);
            this.path.advance();
        } else {
            mob.setPos(pos.x + (node.x - pos.x) * step / distance, pos.y + (node.y - pos.y) * step / distance, pos.z + (node.z - pos.z) * step / distance);
        }
    }

    @Override
    protected void stop(ServerLevel level, Mob mob, long gameTime) {
        Brain<?> brain = mob.getBrain();
        brain.eraseMemory(MemoryModuleType.PATH);
        if (reached(mob, this.walkTarget) && brain.getMemory(MemoryModuleType.WALK_TARGET).filter(this.walkTarget::equals).isPresent()) {
            brain.eraseMemory(MemoryModuleType.WALK_TARGET);
        }
    }
}
