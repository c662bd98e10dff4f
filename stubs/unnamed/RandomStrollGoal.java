/* Stand-in for the host game: once an interval has passed, walks the mob to a random spot nearby. */
package unnamed;

import java.util.EnumSet;
import org.jspecify.annotations.Nullable;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final int interval;
    private int cooldown;
    private @Nullable Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        this.cooldown = interval;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    /** Counts the interval down; then looks for a spot, and waits a whole interval again whether or not it found one. */
    @Override
    public boolean canUse() {
        if (--this.cooldown > 0) {
            return false;
        }
        this.cooldown = this.interval;
        this.wanted = this.getPosition();
        return this.wanted != null;
    }

    @Override
    public boolean canContinueToUse() {
        return !this.mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        this.mob.getNavigation().moveTo(this.wanted.x, this.wanted.y, this.wanted.z, this.speedModifier);
    }

    @Override
    public void stop() {
        this.mob.getNavigation().stop();
    }

    /** Makes the goal wait a whole interval before its next stroll. */
    public void reset() {
        this.cooldown = this.interval;
    }

    protected @Nullable Vec3 getPosition() {
        return this.getPosition(10);
    }

    /**
     * Of ten spots tried within range across and 7 up or down, each lowered until the mob can end
     * there (at most 14 blocks), the one with the highest path weight.
     */
    protected @Nullable Vec3 getPosition(int range) {
        BlockPos best = null;
        float bestWeight = Float.NEGATIVE_INFINITY;
        RandomSource random = this.mob.getRandom();
        for (int i = 0; i < 10; i++) {
            BlockPos pos = this.mob.blockPosition().offset(random.nextInt(2 * range + 1) - range, random.nextInt(15) - 7, random.nextInt(2 * range + 1) - range);
            for (int down = 0; down < 14 && !this.mob.getNavigation().isStableDestination(pos); down++) {
                pos = pos.below();
            }
            float weight = this.mob.getBlockPathWeight(pos, this.mob.level());
            if (this.mob.getNavigation().isStableDestination(pos) && weight > bestWeight) {
                best = pos;
                bestWeight = weight;
            }
        }
        return best == null ? null : Vec3.atBottomCenterOf(best);
    }
}
