/*
 * Defines a bow-wielding spellcaster mob that casts invisibility on itself and blindness on its
 * target. While it is invisible, clients animate four offset positions. tickLivingEntity shifts a
 * new set into trailPositions[1] and keeps the previous set in trailPositions[0], and
 * getTrailPositions blends the two over three ticks for rendering. Ranged attacks build an arrow
 * from the held bow's projectile and aim it with lift that grows with horizontal distance.
 */
package unnamed;

import org.jspecify.annotations.Nullable;

public class IllusionerMob extends AbstractSpellcaster implements RangedAttackMob {
    private static final int TRAIL_SEGMENTS = 4;
    private static final int TRAIL_DEPTH = 3;
    /**
     * The 3-tick blend length that tickLivingEntity starts trailTicks at and getTrailPositions
     * divides by.
     */
    public static final int MAX_TRAIL_TICKS = 3;
    private int trailTicks;
    /**
     * Row 0 holds the previous offsets and row 1 the current ones, four per row, all starting at
     * zero.
     */
    private final Vec3[][] trailPositions;

    public IllusionerMob(EntityType<? extends IllusionerMob> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 5;
        this.trailPositions = new Vec3[2][TRAIL_SEGMENTS];

        for(int i = 0; i < TRAIL_SEGMENTS; ++i) {
            this.trailPositions[0][i] = Vec3.ZERO;
            this.trailPositions[1][i] = Vec3.ZERO;
        }
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Lower numbers win. Wolves within 8 blocks are fled at speed 1.0, rising to 1.2 when
        // close.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new AbstractSpellcaster.SpellAttackGoal());
        this.goalSelector.addGoal(3, new AvoidEntityGoal(this, Wolf.class, 8.0F, 1.0, 1.2));
        this.goalSelector.addGoal(4, new IllusionerMob.InvisibilitySpell());
        this.goalSelector.addGoal(5, new IllusionerMob.BlindnessSpell());
        this.goalSelector.addGoal(6, new IllusionerRandomStrollGoal(this, 0.5D, 20, 15f));
        this.goalSelector.addGoal(8, new RandomStrollGoal(this, 0.6));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Attackers are targeted first and other raiders are alerted; after them come players,
        // then villagers and iron golems, each remembered for 300 ticks while out of sight.
        this.targetSelector.addGoal(1, (new HurtByTargetGoal(this, Raider.class)).setAlertOthers());
        this.targetSelector.addGoal(2, (new NearestAttackableTargetGoal(this, Player.class, true)).setUnseenMemoryTicks(300));
        this.targetSelector.addGoal(3, (new NearestAttackableTargetGoal(this, Villager.class, false)).setUnseenMemoryTicks(300));
        this.targetSelector.addGoal(3, (new NearestAttackableTargetGoal(this, IronGolem.class, false)).setUnseenMemoryTicks(300));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.5D).add(Attributes.MAX_HEALTH, 18.0D).add(Attributes.FOLLOW_RANGE, 32f);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData spawnData) {
        // The bow is placed before super.finalizeSpawn, so that call sees the mob already holding
        // it.
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
        return super.finalizeSpawn(level, difficulty, reason, spawnData);
    }

    @Override
    public void tickLivingEntity() {
        super.tickLivingEntity();
        // Runs only on clients and only while the mob is invisible. trailTicks counts down to 0
        // and stays there.
        if (this.level().isClientSide() && this.isInvisible()) {
            --this.trailTicks;
            if (this.trailTicks < 0) {
                this.trailTicks = 0;
            }

            // Starts a new random layout when hurtTime is 1 or every 1200 ticks. Each offset gets
            // x and z in -3..3 in steps of 0.5, and y of 0 or 1, because max(0, r - 4) with r in
            // 0..5 gives 1 only when r is 5.
            if (this.hurtTime == 1 || this.tickCount % 1200 == 0) {
                this.trailTicks = MAX_TRAIL_TICKS;
                float minOffset = -6.0F;
                int offsetRange = 13;

                for(int i = 0; i < TRAIL_SEGMENTS; ++i) {
                    this.trailPositions[0][i] = this.trailPositions[1][i];
                    this.trailPositions[1][i] = new Vec3((minOffset + this.random.nextInt(offsetRange)) * 0.5, Math.max(0, this.random.nextInt(6) - 4), (minOffset + this.random.nextInt(offsetRange)) * 0.5);
                }

                for(int i = 0; i < 16; ++i) {
                    this.level().addParticle(ParticleTypes.CLOUD, this.getRandomX(0.5), this.getRandomY(), this.getZ(0.5), 0.0, 0.0, 0.0);
                }

                this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), SoundEvents.ILLUSIONER_MIRROR_MOVE, this.getSoundSource(), 1.0F, 1.0F, false);
            } else if (this.hurtTime == this.hurtDuration - 1) {
                this.trailTicks = MAX_TRAIL_TICKS;

                for(int i = 0; i < TRAIL_SEGMENTS; ++i) {
                    this.trailPositions[0][i] = this.trailPositions[1][i];
                    this.trailPositions[1][i] = new Vec3(0.0D, 0.0D, 0.0D);
                }
            }
        }

    }

    @Override
    public SoundEvent getAmbientSound2() {
        return SoundEvents.ILLUSIONER_AMBIENT;
    }

    /**
     * Once the blend has finished, this returns the live current row, so callers must not modify
     * it. Otherwise the old row gets weight p = ((trailTicks - partialTick) / 3)^0.25. For
     * example, trailTicks 3 with partialTick 0 gives p = 1 (all old), and trailTicks 1 with
     * partialTick 0.5 gives (0.5 / 3)^0.25 ≈ 0.64.
     */
    public Vec3[] getTrailPositions(float partialTick) {
        if (this.trailTicks <= 0) {
            return this.trailPositions[1];
        } else {
            double progress = (this.trailTicks - partialTick) / MAX_TRAIL_TICKS;
            progress = Math.pow(progress, 0.25D);
            Vec3[] positions = new Vec3[TRAIL_SEGMENTS];

            for(int i = 0; i < TRAIL_SEGMENTS; ++i) {
                positions[i] = this.trailPositions[1][i].scale(1.0D - progress).add(this.trailPositions[0][i].scale(progress));
            }

            return positions;
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.ILLUSIONER_AMBIENT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.ILLUSIONER_DEATH;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.ILLUSIONER_HURT;
    }

    @Override
    protected SoundEvent getCastSound() {
        return SoundEvents.ILLUSIONER_CAST_SPELL;
    }

    @Override
    public void onTickIdle(ServerLevel level, int amount, boolean flag) {}

    /**
     * Gives the mob 1200 ticks of invisibility, and is usable only when it does not already have
     * that effect. It passes 20 and 340 to the base spell goal as its intervals.
     */
    class InvisibilitySpell extends AbstractSpellcaster.SpellGoal {
        InvisibilitySpell() {
            super();
        }

        @Override
        public boolean canUse() {
            if (!super.canUse()) {
                return false;
            } else if (IllusionerMob.this.hasEffect(MobEffects.INVISIBILITY)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        protected int getCastingInterval() {
            return 20;
        }

        @Override
        protected int getMaxCastInterval() {
            return 340;
        }

        @Override
        protected void performSpellCasting() {
            IllusionerMob.this.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 1200));
        }

        @Override
        @Nullable
        protected SoundEvent getSpellPrepareSound() {
            return SoundEvents.ILLUSIONER_PREPARE_MIRROR;
        }
        @Override
        protected AbstractSpellcaster.SpellType getSpell() {
            return SpellType.DISAPPEAR;
        }
    }

    class BlindnessSpell extends AbstractSpellcaster.SpellGoal {
        /**
         * Id of the target when the goal last started, or 0 before any start. canUse rejects that
         * same target, so no target is chosen twice in a row.
         */
        private int lastTargetId;

        BlindnessSpell() {
            super();
        }

        @Override
        public boolean canUse() {
            if (!super.canUse()) {
                return false;
            } else if (IllusionerMob.this.getTarget() == null) {
                return false;
            } else if (IllusionerMob.this.getTarget().getId() == this.lastTargetId) {
                return false;
            } else if (!getServerLevel(IllusionerMob.this).getCurrentDifficultyAt(IllusionerMob.this.blockPosition()).isHarderThan(Difficulty.NORMAL.ordinal())) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public void start() {
            super.start();
            LivingEntity target = IllusionerMob.this.getTarget();
            if (target != null) {
                this.lastTargetId = target.getId();
            }

        }

        @Override
        protected int getCastingInterval() {
            return 20;
        }

        @Override
        protected int getMaxCastInterval() {
            return 180;
        }

        @Override
        protected void performSpellCasting() {
            // Blinds the current target for 400 ticks and records this mob as the effect's source.
            IllusionerMob.this.getTarget().addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 400), IllusionerMob.this);
        }

        @Override
        protected SoundEvent getSpellPrepareSound() {
            return SoundEvents.ILLUSIONER_PREPARE_BLINDNESS;
        }

        @Override
        protected AbstractSpellcaster.SpellType getSpell() {
            return SpellType.BLINDNESS;
        }
    }

    @Override
    public void performRangedAttack(LivingEntity target, float power) {
        // Aims at one third of the target's height, and adds 0.2 × horizontal distance to the
        // vertical aim. For example, a target 10 blocks away horizontally adds 2 to dy. The last
        // argument to ArrowShot.shoot is 14 - 4 × difficulty id: 10, 6 and 2 for ids 1 to 3.
        ItemStack weapon = this.getItemInHand(ProjectileUtil.getWeaponHoldingHand(this, Items.BOW));
        ItemStack projectile = this.getProjectile(weapon);
        AbstractArrow arrow = ProjectileUtil.getMobArrow(this, projectile, power, weapon);
        double dx = target.getX() - this.getX();
        double dy = target.getY(0.3333333333333333) - arrow.getY();
        double dz = target.getZ() - this.getZ();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        if (this.level() instanceof ServerLevel serverLevel) {
            ArrowShot.shoot(arrow, serverLevel, projectile, dx, dy + horizontalDistance * 0.20000000298023224D, dz, 1.6F, 14 - serverLevel.getDifficulty().getId() * 4);
        }

        // The sound plays even when no arrow is shot. Its pitch is 1 / (0.8 to 1.2), which is
        // about 0.83 to 1.25.
        this.playSound(SoundEvents.ILLUSIONER_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
    }

    @Override
    public IllagerArmPose getArmPose() {
        // Casting takes precedence over aggression, and an idle mob shows crossed arms.
        if (this.isCastingSpell()) {
            return IllagerArmPose.SPELLCASTING;
        } else if (this.isAggressive()) {
            return IllagerArmPose.BOW_AND_ARROW;
        } else {
            return IllagerArmPose.CROSSED;
        }
    }
}
