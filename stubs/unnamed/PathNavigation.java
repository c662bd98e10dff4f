/* Stand-in for the host game: leads a walking mob straight toward a point through its move control. */
package unnamed;

import org.jspecify.annotations.Nullable;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private @Nullable Vec3 target;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
        return true;
    }

    public void stop() {
        this.target = null;
    }

    public boolean isDone() {
        return this.target == null;
    }

    /** Whether the mob can end a walk at pos: standing room on solid ground. */
    public boolean isStableDestination(BlockPos pos) {
        return this.level.isPathableFor(pos, this.mob);
    }

    /** Hands the point to the move control until the mob is within a block of it. */
    public void tick() {
        if (this.target != null && this.mob.position().closerThan(this.target, 1.0D)) {
            this.stop();
        } else if (this.target != null) {
            this.mob.getMoveControl().setWantedPosition(this.target.x, this.target.y, this.target.z, this.speedModifier);
        }
    }
}
