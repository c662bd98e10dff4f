/* Stand-in for the host game: now and then looks at the nearest entity of a kind for two to four seconds. */
package unnamed;

import java.util.EnumSet;
import org.jspecify.annotations.Nullable;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private final float probability;
    private @Nullable Entity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        this.setFlags(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (this.mob.getRandom().nextFloat() >= this.probability) {
            return false;
        }
        // This always picks the nearest visible entity of the kind, where the game looks at the
        // mob's current target whenever it has one.
        this.lookAt = new NearestVisibleLivingEntities(this.mob, this.mob.level().entities).findClosest(e -> this.lookAtType.isInstance(e) && e.closerThan(this.mob, this.lookDistance)).orElse(null);
        return this.lookAt != null;
    }

    @Override
    public boolean canContinueToUse() {
        return this.lookAt.isAlive() && this.lookAt.closerThan(this.mob, this.lookDistance) && this.lookTime > 0;
    }

    @Override
    public void start() {
        this.lookTime = 40 + this.mob.getRandom().nextInt(40);
    }

    @Override
    public void tick() {
        this.mob.getLookControl().setLookAt(this.lookAt, 10.0F, 40.0F);
        --this.lookTime;
    }
}
