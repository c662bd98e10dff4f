/* Stand-in for the host game: walks a mob that is outside its restriction back to its centre. */
package unnamed;

import java.util.EnumSet;

public class MoveTowardsRestrictionGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;

    public MoveTowardsRestrictionGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return !this.mob.isWithinRestriction();
    }

    @Override
    public boolean canContinueToUse() {
        return !this.mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        Vec3 centre = Vec3.atBottomCenterOf(this.mob.getRestrictCenter());
        this.mob.getNavigation().moveTo(centre.x, centre.y, centre.z, this.speedModifier);
    }
}
