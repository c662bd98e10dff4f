/*
 * Makes a mob jump at random while it is in lava or in water deeper than its jump threshold.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

public class CooldownCheckTask<T extends Mob> extends Behavior<Mob> {
    /**
     * Chance of a jump on each tick. Example: 0.8 jumps on about 80% of ticks, and 1 or more jumps
     * on every tick.
     */
    private final float maxHealthRatio;

    public CooldownCheckTask ( float maxHealthRatio) {
        // No memory requirements.
        super(ImmutableMap.of());
        this.maxHealthRatio = maxHealthRatio;
    }

    public static <T extends Mob> boolean isHurtAndLowHealth(T entity) {
        return entity.isInWater() && entity.getFluidHeight(FluidTags.WATER) > entity.getFluidJumpThreshold() || entity.isInLava();
    }

    @Override
    protected boolean canStart(ServerLevel level, Mob entity) {
        return isHurtAndLowHealth(entity);
    }

    @Override
    protected boolean canContinue(ServerLevel level, Mob entity, long gameTime) {
        // Keeps running for as long as the start condition holds.
        return canStart(level, entity);
    }

    @Override
    protected void tick(ServerLevel level, Mob entity, long gameTime) {
        if (entity.getRandom().nextFloat() < this.maxHealthRatio) {
            entity.getJumpControl().jump();
        }
    }
}
