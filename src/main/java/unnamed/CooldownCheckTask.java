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
    private final float jumpChance;

    public CooldownCheckTask ( float jumpChance) {
        // No memory requirements.
        super(ImmutableMap.of());
        this.jumpChance = jumpChance;
    }

    public static <T extends Mob> boolean isInLiquid(T entity) {
        return entity.isInWater() && entity.getFluidHeight(FluidTags.WATER) > entity.getFluidJumpThreshold() || entity.isInLava();
    }

    @Override
    protected boolean canStart(ServerLevel level, Mob entity) {
        return isInLiquid(entity);
    }

    @Override
    protected boolean canContinue(ServerLevel level, Mob entity, long gameTime) {
        // Keeps running for as long as the start condition holds.
        return canStart(level, entity);
    }

    @Override
    protected void tick(ServerLevel level, Mob entity, long gameTime) {
        if (entity.getRandom().nextFloat() < this.jumpChance) {
            entity.getJumpControl().jump();
        }
    }
}
