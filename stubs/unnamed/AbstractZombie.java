/* Stand-in for the host game: the zombie base, with its spawn group data and its sun and water hooks. */
package unnamed;

import org.jspecify.annotations.Nullable;

public abstract class AbstractZombie extends Monster {
    public AbstractZombie(EntityType<? extends AbstractZombie> type, Level level) {
        super(type, level);
    }

    protected boolean isSunSensitive() {
        return true;
    }

    protected boolean isAffectedByWater() {
        return false;
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.ZOMBIE_STEP;
    }

    /** Sun-sensitive zombies catch fire in daylight under the open sky; water-affected ones take 1 damage a second in water. */
    @Override
    public void tick() {
        super.tick();
        if (this.isSunSensitive() && this.level().isDay() && this.level().canSeeSky(this.blockPosition())) {
            this.setRemainingFireTicks(160);
        }
        if (this.isAffectedByWater() && this.isInWater() && this.tickCount % 20 == 0 && this.level() instanceof ServerLevel level) {
            this.hurt(level, new DamageSource("drown", null, null), 1.0F);
        }
    }

    /** Starts a group when none is handed in: a small random speed bonus, and door breaking more likely on harder difficulty. */
    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData spawnData) {
        spawnData = super.finalizeSpawn(level, difficulty, reason, spawnData);
        if (spawnData == null) {
            spawnData = new GroupData(level.getRandom().nextFloat() * 0.05F, level.getRandom().nextFloat() < difficulty.getSpecialMultiplier() * 0.1F);
        }
        return spawnData;
    }

    public static class GroupData implements SpawnGroupData {
        public final float speedBonus;
        public final boolean canBreakDoors;

        public GroupData(float speedBonus, boolean canBreakDoors) {
            this.speedBonus = speedBonus;
            this.canBreakDoors = canBreakDoors;
        }
    }
}
