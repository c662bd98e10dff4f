/*
 * A zombie type that reports itself as not sun sensitive and as affected by water, and that adds
 * hunger to bare-handed hits. On death it calls spawnAtLocation with the zombie horse type and,
 * unless silent, sends a level event. finalizeSpawn wraps any incoming group data in
 * ZombieSpawnData. For natural spawns on a valid zombie spawn box, it may also hand out an iron
 * sword and put this mob and a second spawned entity together on a zombie mount.
 */
package unnamed;

import org.jspecify.annotations.Nullable;

public class ZombieVariant extends AbstractZombie {
    public ZombieVariant(EntityType<? extends ZombieVariant> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected boolean isSunSensitive() {
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() { return SoundEvents.ZOMBIE_AMBIENT; }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.ZOMBIE_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.ZOMBIE_DEATH;
    }

    @Override
    protected SoundEvent getStepSound() {
        return SoundEvents.ZOMBIE_STEP;
    }

    // Bare-handed hits also inflict hunger, scaled by the local difficulty
    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = super.doHurtTarget(level, target);
        if (hit && this.getMainHandItem().isEmpty() && target instanceof LivingEntity) {
            // Duration is 140 ticks per whole point of effective difficulty, truncated. For
            // example, 2.7 gives 140 × 2 = 280 ticks, and any value below 1 gives 0.
            float difficulty = level.getCurrentDifficultyAt(this.blockPosition()).getEffectiveDifficulty();
            ((LivingEntity)target).addEffect(new MobEffectInstance(MobEffects.HUNGER, 140 * (int)difficulty), this);
        }

        return hit;
    }

    @Override
    protected boolean isAffectedByWater() {
        return true;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level) {
        this.spawnAtLocation(level, EntityType.ZOMBIE_HORSE);
        if (!this.isSilent()) {
            level.levelEvent(null, 1041, this.blockPosition(), 0);
        }
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData spawnData) {
        RandomSource random = level.getRandom();
        spawnData = super.finalizeSpawn(level, difficulty, reason, spawnData);
        float multiplier = difficulty.getSpecialMultiplier();
        // The pickup chance is 55% times the special multiplier; for example, a multiplier of 0.5
        // gives 27.5%. Conversions skip this call entirely.
        if (reason != EntitySpawnReason.CONVERSION) {
            this.setCanPickUpLoot(random.nextFloat() < 0.55F * multiplier);
        }

        if (spawnData != null) {
            // The cast requires the data to be an AbstractZombie.GroupData. converted starts true
            // for every reason except NATURAL.
            spawnData = new ZombieVariant.ZombieSpawnData((AbstractZombie.GroupData)spawnData);
            ((ZombieSpawnData)spawnData).converted = reason != EntitySpawnReason.NATURAL;
        }

        if (spawnData instanceof ZombieSpawnData data) {
            // Only natural spawns reach this point unconverted, and the spawn box check runs on
            // this mob's block position.
            if (!data.converted) {
                BlockPos pos = this.blockPosition();
                if (level.isValidSpawn(EntityType.ZOMBIE.getSpawnBox(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5))) {
                    data.converted = true;
                    // One in ten of these gets an iron sword and a mount. The mount is finalized
                    // with this call's reason and added before the second entity boards it.
                    if (random.nextFloat() < 0.1F) {
                        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
                        Zombie mount = EntityType.ZOMBIE.create(this.level(), EntitySpawnReason.NATURAL);
                        if (mount != null) {
                            mount.moveTo(this.getX(), this.getY(), this.getZ());
                            mount.finalizeSpawn(level, difficulty, reason, null);
                            this.startRiding(mount, true, true);
                            level.addFreshEntity(mount);

                            ZombieJockey rider = EntityType.CHICKEN_JOCKEY.create(this.level(), EntitySpawnReason.NATURAL);
                            if (rider != null) {
                                rider.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
                                rider.finalizeSpawn(level, difficulty, reason, null);
                                rider.startRiding(mount, false, false);
                                level.addFreshEntityWithPassengers(rider);
                            }
                        }
                    }
                }
            }
        }

        return spawnData;
    }

    /**
     * Copies the parent data's speed bonus and door-breaking flag, and adds a converted flag that
     * starts false.
     */
    public static class ZombieSpawnData extends AbstractZombie.GroupData {
        public boolean converted = false;

        public ZombieSpawnData(AbstractZombie.GroupData data) {
            super(data.speedBonus, data.canBreakDoors);
        }
    }
}
