/* Stand-in for the host game: a living entity with a target. */
package unnamed;

import org.jspecify.annotations.Nullable;

public class Mob extends LivingEntity {
    @Nullable
    private LivingEntity target;
    protected int xpReward;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Nullable
    public LivingEntity getTarget() {
        return this.target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    /** Whether this mob may take the other as its target: another entity that is still alive. */
    public boolean canAttack(LivingEntity target) {
        return target != this && target.isAlive();
    }
}
