/* Stand-in for the host game: runs from the nearest entity of a kind that comes too close, faster when it is within 7 blocks. */
package unnamed;

import java.util.EnumSet;
import org.jspecify.annotations.Nullable;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    private @Nullable Entity toAvoid;
    private @Nullable BlockPos away;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    /** Usable when such an entity is within range and the spot the same distance further away from it can be walked to. */
    @Override
    public boolean canUse() {
        this.toAvoid = new NearestVisibleLivingEntities(this.mob, this.mob.level().entities).findClosest(e -> this.avoidClass.isInstance(e) && e.closerThan(this.mob, this.maxDist)).orElse(null);
        if (this.toAvoid == null) {
            return false;
        }
        this.away = BlockPos.containing(this.mob.position().add(this.mob.position().add(this.toAvoid.position().scale(-1.0D))));
        return this.mob.getNavigation().isStableDestination(this.away);
    }

    @Override
    public boolean canContinueToUse() {
        return !this.mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        this.mob.getNavigation().moveTo(this.away.getX() + 0.5D, this.away.getY(), this.away.getZ() + 0.5D, this.walkSpeedModifier);
    }

    @Override
    public void tick() {
        double speed = this.mob.distanceToSqr(this.toAvoid) < 49.0D ? this.sprintSpeedModifier : this.walkSpeedModifier;
        this.mob.getNavigation().moveTo(this.away.getX() + 0.5D, this.away.getY(), this.away.getZ() + 0.5D, speed);
    }
}
