/*
 * Defines a flying hostile mob that locks onto a target, builds a charge over a fixed number of
 * ticks and then damages the target at range. On the server, FireballAttackGoal drives the attack.
 * It counts ticks, publishes the target's entity id through the synced DATA_TARGET_ID value, and
 * deals damage when its counter reaches getChargeDuration(). FireMoveControl sets the synced
 * charging flag whenever it is steering. Clients read those two synced values in tickLivingEntity
 * to animate spin, opening and a flame beam toward the target, and restart their own counter
 * whenever the target id changes.
 */
package unnamed;

import java.util.EnumSet;

import org.jspecify.annotations.Nullable;

public class FireElemental extends Monster {
    /**
     * The charge length that getChargeDuration returns; also passed to chargeGoal as its stroll
     * interval in registerGoals.
     */
    protected static final int MAX_CHARGE_TICKS = 80;
    /**
     * Synced to clients. FireMoveControl writes it on every tick it runs; the client animation,
     * hurt and travelInAir read it.
     */
    private static final EntityDataAccessor<Boolean> DATA_CHARGING = SynchedEntityData.defineId(FireElemental.class, EntityDataSerializers.BOOLEAN);
    /**
     * Entity id of the charge target, with 0 meaning none. The attack goal sets it when its
     * counter reaches zero and clears it in stop. Any change resets the client's chargeTicks and
     * cachedTarget.
     */
    private static final EntityDataAccessor<Integer> DATA_TARGET_ID = SynchedEntityData.defineId(FireElemental.class, EntityDataSerializers.INT);
    /**
     * Client-only animation state. Each prev field holds the previous tick's value so the
     * interpolation getters can blend between the two.
     */
    private float spinAngle;
    private float prevSpinAngle;
    private float spinSpeed;
    private float openAmount;
    private float prevOpenAmount;
    /**
     * Client-side result of looking up DATA_TARGET_ID. getChargeTarget fills it lazily, and
     * onSyncedDataUpdated clears it when the id changes.
     */
    @Nullable
    private LivingEntity cachedTarget;
    /**
     * Client-side count of ticks since the target id last changed, capped at getChargeDuration().
     * It is separate from the attack goal's own counter on the server.
     */
    private int chargeTicks;
    /**
     * Records whether the mob was descending on the previous client tick, so the shoot sound plays
     * on the first tick it starts rising again.
     */
    private boolean isFalling;
    /**
     * Kept so that hurt and the attack goal's stop can reset it. It stays null until registerGoals
     * runs.
     */
    @Nullable
    protected RandomStrollGoal chargeGoal;

    public FireElemental(EntityType<? extends FireElemental> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 10;
        // A zero water malus lets pathfinding route through water without extra cost.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.moveControl = new FireMoveControl(this);
        // The starting angle is random in [0,1). prev is set to the same value so the first
        // interpolation does not jump.
        this.spinAngle = this.random.nextFloat();
        this.prevSpinAngle = this.spinAngle;
    }

    @Override
    protected void registerGoals() {
        // Lower priority numbers win. The attack goal, the restriction goal and the stroll goal
        // all claim MOVE and LOOK, so the attack goal at 4 interrupts the two movement goals.
        MoveTowardsRestrictionGoal restrictionGoal = new MoveTowardsRestrictionGoal(this, 1.0);
        this.chargeGoal = new RandomStrollGoal(this, 1.0, MAX_CHARGE_TICKS);
        this.goalSelector.addGoal(4, new FireElemental.FireballAttackGoal(this));
        this.goalSelector.addGoal(5, restrictionGoal);
        this.goalSelector.addGoal(7, this.chargeGoal);
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, FireElemental.class, 12.0F, 0.01F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
        // Giving both movement goals MOVE and LOOK makes them conflict with the attack goal, which
        // sets the same flags in its constructor.
        this.chargeGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        restrictionGoal.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        // Requires the target to be seen, and accepts only entities that FireTargetFilter passes.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, true, false, new FireElemental.FireTargetFilter(this)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.5)
                .add(Attributes.FOLLOW_RANGE, 30.0);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Flying navigation plans paths through the air, which fits FireMoveControl's steering in
        // three dimensions.
        return new FlyingPathNavigation(this, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts with charging off and target id 0, which hasTarget treats as no target.
        builder.define(DATA_CHARGING, false);
        builder.define(DATA_TARGET_ID, 0);
    }

    public boolean isCharging() {
        return this.entityData.get(DATA_CHARGING);
    }

    void setCharging(boolean charging) {
        this.entityData.set(DATA_CHARGING, charging);
    }

    /**
     * Charge length in ticks. The server goal uses it as its damage threshold, and the client uses
     * it for its counter cap and progress scale.
     */
    public int getChargeDuration() {
        return MAX_CHARGE_TICKS;
    }

    void setTargetId(int targetId) {
        this.entityData.set(DATA_TARGET_ID, targetId);
    }

    public boolean hasTarget() {
        return this.entityData.get(DATA_TARGET_ID) != 0;
    }

    /**
     * On the server this is simply the current attack target. On clients it resolves the synced id
     * once and caches the result; it returns null when the id is 0 or names no living entity in
     * the client world.
     */
    @Nullable
    public LivingEntity getChargeTarget() {
        if (!this.hasTarget()) {
            return null;
        } else if (this.level().isClientSide()) {
            if (this.cachedTarget != null) {
                return this.cachedTarget;
            } else {
                Entity entity = this.level().getEntity(this.entityData.get(DATA_TARGET_ID));
                if (entity instanceof LivingEntity) {
                    this.cachedTarget = (LivingEntity)entity;
                    return this.cachedTarget;
                } else {
                    return null;
                }
            }
        } else {
            return this.getTarget();
        }
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
        super.onSyncedDataUpdated(accessor);
        // A new target id, including a reset to 0, restarts the client charge animation and forces
        // the next getChargeTarget call to look the entity up again.
        if (DATA_TARGET_ID.equals(accessor)) {
            this.chargeTicks = 0;
            this.cachedTarget = null;
        }

    }

    @Override
    public int getDetectionRange() {
        return 160;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return this.isOnFire() ? SoundEvents.BLAZE_AMBIENT : SoundEvents.BLAZE_AMBIENT2;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return this.isOnFire() ? SoundEvents.BLAZE_HURT : SoundEvents.BLAZE_HURT2;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return this.isOnFire() ? SoundEvents.BLAZE_DEATH : SoundEvents.BLAZE_DEATH2;
    }

    @Override
    protected Category getCategory() {
        return Category.EVENTS;
    }

    @Override
    public float getBlockPathWeight(BlockPos pos, LevelReader level) {
        // Fire-tagged blocks weigh 10 plus the level's brightness at that spot, so pathfinding
        // prefers them over the default weight.
        return level.getBlockState(pos).is(BlockTags.FIRE_TILE) ? 10.0F + level.getBrightness(pos) : super.getBlockPathWeight(pos, level);
    }

    @Override
    public void tickLivingEntity() {
        if (this.isAlive()) {
            // Everything in this block is visual and runs only on clients, driven by the synced
            // charging flag and target id.
            if (this.level().isClientSide()) {
                this.prevSpinAngle = this.spinAngle;
                if (!this.isOnFire()) {
                    this.spinSpeed = 2.0F;
                    Vec3 motion = this.getDeltaMovement();
                    // Plays the shoot sound on the first upward tick after a falling tick, unless
                    // the mob is silent.
                    if (motion.y > 0.0 && this.isFalling && !this.isSilent()) {
                        this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), this.getShootSound(), this.getSoundSource(), 1.0F, 1.0F, false);
                    }

                    this.isFalling = motion.y < 0.0 && this.level().loadChunkAndCheck(this.blockPosition().below(), this);
                } else if (this.isCharging()) {
                    // A charge kicks a slow spin back up to 4, then eases it 10% of the way toward
                    // 0.5 each tick. For example, from 4 the next speed is 4 + (0.5 - 4) × 0.1 =
                    // 3.65.
                    if (this.spinSpeed < 0.5F) {
                        this.spinSpeed = 4.0F;
                    } else {
                        this.spinSpeed += (0.5F - this.spinSpeed) * 0.1F;
                    }
                } else {
                    // Outside a charge the speed eases 20% of the way toward 0.125 per tick and
                    // settles into a slow idle spin.
                    this.spinSpeed += (0.125F - this.spinSpeed) * 0.2F;
                }

                this.spinAngle += this.spinSpeed;
                this.prevOpenAmount = this.openAmount;
                // While unlit, openAmount flickers randomly. While charging it closes 25% of the
                // way toward 0 per tick; otherwise it opens 6% of the way toward 1. For example,
                // one idle tick from 0 gives 0.06.
                if (!this.isOnFire()) {
                    this.openAmount = this.random.nextFloat();
                } else if (this.isCharging()) {
                    this.openAmount += (0.0F - this.openAmount) * 0.25F;
                } else {
                    this.openAmount += (1.0F - this.openAmount) * 0.06F;
                }

                // Emits two flame particles per tick, 1.5 blocks behind the mob opposite its view
                // direction.
                if (this.isCharging() && this.isOnFire()) {
                    Vec3 view = this.getViewVector(0.0F);

                    for(int i = 0; i < 2; ++i) {
                        this.level().addParticle(ParticleTypes.SMALL_FLAME, this.getRandomX(0.5) - view.x * 1.5, this.getRandomY() - view.y * 1.5, this.getRandomZ(0.5) - view.z * 1.5, 0.0, 0.0, 0.0);
                    }
                }

                if (this.hasTarget()) {
                    // With the cap, getChargeProgress stays near 1 once a charge completes.
                    if (this.chargeTicks < this.getChargeDuration()) {
                        ++this.chargeTicks;
                    }

                    LivingEntity target = this.getChargeTarget();
                    if (target != null) {
                        this.getLookControl().setLookAt(target, 90.0F, 90.0F);
                        this.getLookControl().tick();
                        double progress = this.getChargeProgress(0.0F);
                        double dx = target.getX() - this.getX();
                        double dy = target.getY(0.5) - this.getEyeY();
                        double dz = target.getZ() - this.getZ();
                        // Normalises the offset from the eye to the target's mid-height into a
                        // unit direction.
                        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                        dx /= distance;
                        dy /= distance;
                        dz /= distance;
                        // Walks along the beam from a random start in [0,1), placing flames at
                        // gaps of (1.8 - p) plus a random part up to (1.7 - p), where p is charge
                        // progress. Flames crowd together as the charge grows: at p = 0 the gaps
                        // run 1.8 to 3.5 blocks, and at p = 1 they run 0.8 to 1.5.
                        double step = this.random.nextDouble();

                        while(step < distance) {
                            step += 1.8 - progress + this.random.nextDouble() * (1.7 - progress);
                            this.level().addParticle(ParticleTypes.SMALL_FLAME, this.getX() + dx * step, this.getEyeY() + dy * step, this.getZ() + dz * step, 0.0, 0.0, 0.0);
                        }
                    }
                }
            }

            // Runs on both sides. A burning mob has its fire timer reset to 300 every tick, so the
            // timer does not run down while it stays lit.
            if (this.isOnFire()) {
                this.setRemainingFireTicks(300);
            } else if (this.isInWaterOrRain()) {
                this.setDeltaMovement(this.getDeltaMovement().add((this.random.nextFloat() * 2.0F - 1.0F) * 0.4F, 0.5, (this.random.nextFloat() * 2.0F - 1.0F) * 0.4F));
                this.setYRot(this.random.nextFloat() * 360.0F);
                this.setOnGround(false);
                this.hasImpulse = true;
            }

            // While a charge target is set, body yaw follows head yaw, so the mob faces where it
            // is looking.
            if (this.hasTarget()) {
                this.setYRot(this.yHeadRot);
            }
        }

        // Super runs after the custom steps, so its movement and AI see the velocity and rotation
        // set above.
        super.tickLivingEntity();
    }

    protected SoundEvent getShootSound() {
        return SoundEvents.BLAZE_SHOOT;
    }

    /**
     * Both getters blend the last tick and the current tick by partialTick for smooth rendering.
     */
    public float getInterpolatedSpin(float partialTick) {
        return Mth.lerp(partialTick, this.prevSpinAngle, this.spinAngle);
    }

    public float getInterpolatedOpen(float partialTick) {
        return Mth.lerp(partialTick, this.prevOpenAmount, this.openAmount);
    }

    /**
     * The result can exceed 1 slightly. At chargeTicks 80 with partialTick 0.5 it returns 80.5 /
     * 80 ≈ 1.006.
     */
    public float getChargeProgress(float partialTick) {
        return (this.chargeTicks + partialTick) / this.getChargeDuration();
    }

    public float getChargeTime() {
        return this.chargeTicks;
    }

    @Override
    public boolean canSeeTarget(LevelReader level) {
        return level.canSee(this);
    }

    /**
     * Needs a non-peaceful world and a fire-tagged block below. The spot itself must be
     * fire-tagged unless the spawn reason is a spawner, and spots open to the sky pass only one
     * time in 20.
     */
    public static boolean checkSpawnRules(EntityType<? extends FireElemental> entityType, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return (random.nextInt(20) == 0 || !level.canSeeSky(pos))
                && level.getDifficulty() != Difficulty.PEACEFUL
                && (EntitySpawnReason.isSpawner(reason) || level.getBlockState(pos).is(BlockTags.FIRE_TILE))
                && level.getBlockState(pos.below()).is(BlockTags.FIRE_TILE);
    }

    @Override
    public boolean hurt(ServerLevel level, DamageSource damageSource, float amount) {
        // Unless the mob is charging, any living attacker whose damage is neither freezing nor
        // fire takes 2 thorns damage back.
        if (!this.isCharging() && !damageSource.is(DamageTypes.FREEZE) && !damageSource.is(DamageTypeTags.IS_FIRE) && damageSource.getEntity() instanceof LivingEntity attacker) {
            attacker.hurt(level, this.damageSources().thorns(this), 2.0F);
        }

        // Every hit, from any source, resets the stroll goal before normal damage handling. The
        // check skips the reset if goals were never registered.
        if (this.chargeGoal != null) this.chargeGoal.reset();

        return super.hurt(level, damageSource, amount);
    }

    @Override
    public int getYawRange() {
        return 180;
    }

    @Override
    protected void travelInAir(Vec3 travelVector, double baseGravity, boolean falling, double oldY) {
        // Replaces normal air physics. It accelerates by 0.1 along the input, moves, then keeps
        // 90% of the velocity. The baseGravity, falling and oldY arguments are not used.
        this.moveRelative(0.1F, travelVector);
        this.move(MoverType.SELF, this.getDeltaMovement());
        this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        // The mob sinks 0.005 per tick only when it is neither charging nor holding a target.
        if (!this.isCharging() && this.getTarget() == null) {
            this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.005, 0.0));
        }

    }

    /**
     * Server-side charge attack. It holds the mob still facing its target, counts from -10 so the
     * target id is published after 10 ticks, and deals damage when the counter reaches
     * getChargeDuration(), 90 ticks after start with the value 80.
     */
    static class FireballAttackGoal extends Goal {
        private final FireElemental owner;
        private int chargeTicks;
        /**
         * Fixed at construction. An owner that is a FireSpecial keeps attacking at any distance
         * and deals 2 extra damage.
         */
        private final boolean hasSpecialVariant;

        public FireballAttackGoal(FireElemental owner) {
            this.owner = owner;
            this.hasSpecialVariant = owner instanceof FireSpecial;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.owner.getTarget();
            return target != null && target.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            // The default check re-runs canUse. Other owners also stop once the target is within 3
            // blocks, meaning a squared distance of 9 or less.
            return super.canContinueToUse() && (this.hasSpecialVariant || this.owner.getTarget() != null && this.owner.distanceToSqr(this.owner.getTarget()) > 9.0);
        }

        @Override
        public void start() {
            // The -10 start gives a 10-tick lead-in before the target id is synced and the client
            // beam begins.
            this.chargeTicks = -10;
            this.owner.getNavigation().stop();
            LivingEntity target = this.owner.getTarget();
            if (target != null) {
                this.owner.getLookControl().setLookAt(target, 90.0F, 90.0F);
            }

            this.owner.hasImpulse = true;
        }

        @Override
        public void stop() {
            // Clearing the synced id ends the client beam and resets the client counter through
            // onSyncedDataUpdated.
            this.owner.setTargetId(0);
            this.owner.setTarget(null);
            this.owner.chargeGoal.reset();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            // Ticking on every game tick keeps chargeTicks in step with real ticks.
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = this.owner.getTarget();
            if (target != null) {
                this.owner.getNavigation().stop();
                this.owner.getLookControl().setLookAt(target, 90.0F, 90.0F);
                // Losing sight drops the target, so canUse then fails and stop runs. start resets
                // the counter for the next attempt.
                if (!this.owner.hasLineOfSight(target)) {
                    this.owner.setTarget(null);
                } else {
                    ++this.chargeTicks;
                    if (this.chargeTicks == 0) {
                        this.owner.setTargetId(target.getId());
                        if (!this.owner.isSilent()) {
                            this.owner.level().broadcastEntityEvent(this.owner, (byte)21);
                        }
                    } else if (this.chargeTicks >= this.owner.getChargeDuration()) {
                        // Damage is 1, plus 2 on Hard, plus 2 for a FireSpecial owner. A
                        // FireSpecial owner on Hard therefore deals 5 as indirect magic, followed
                        // by a normal doHurtTarget hit.
                        float damage = 1.0F;
                        if (this.owner.level().getDifficulty() == Difficulty.HARD) {
                            damage += 2.0F;
                        }

                        if (this.hasSpecialVariant) { // Additional special strength
                            damage += 2.0F;
                        }

                        ServerLevel level = getServerLevel(this.owner);
                        target.hurt(level, this.owner.damageSources().indirectMagic(this.owner, this.owner), damage);
                        this.owner.doHurtTarget(level, target);
                        // Clearing the target ends the goal, and its stop then clears the synced
                        // id.
                        this.owner.setTarget(null);
                    }

                    super.tick();

                }
            }
        }
    }

    /**
     * Accepts only players, squids and axolotls more than 3 blocks away (squared distance over 9).
     * A null entity fails every instanceof check.
     */
    static class FireTargetFilter implements TargetingConditions.Selector {
        private final FireElemental owner;

        public FireTargetFilter(FireElemental owner) {
            this.owner = owner;
        }

        @Override
        public boolean test(@Nullable LivingEntity entity, ServerLevel level) {
            return (entity instanceof Player || entity instanceof Squid || entity instanceof Axolotl) && entity.distanceToSqr(this.owner) > 9.0;
        }
    }

    /**
     * While navigation is active, this steers straight toward the wanted point and marks the mob
     * as charging; otherwise it zeroes speed and clears the flag. Yaw turns at most 90 degrees per
     * tick, and speed eases 12.5% of the way toward movement speed times the modifier. Sine terms
     * of tickCount plus the entity id add a wobble and bob that differ from mob to mob.
     */
    static class FireMoveControl extends MoveControl {
        private final FireElemental owner;

        public FireMoveControl(FireElemental owner) {
            super(owner);
            this.owner = owner;
        }

        @Override
        public void tick() {
            if (this.operation == MoveControl.Operation.MOVE_TO && !this.owner.getNavigation().isDone()) {
                Vec3 delta = new Vec3(this.wantedX - this.owner.getX(), this.wantedY - this.owner.getY(), this.wantedZ - this.owner.getZ());
                double length = delta.length();
                double dirX = delta.x / length;
                double dirY = delta.y / length;
                double dirZ = delta.z / length;
                // Converts the atan2 angle from radians to degrees, and subtracting 90 gives the
                // entity yaw heading.
                float targetYaw = (float)(Mth.atan2(delta.z, delta.x) * 57.2957763671875) - 90.0F;
                this.owner.setYRot(this.rotlerp(this.owner.getYRot(), targetYaw, 90.0F));
                this.owner.yBodyRot = this.owner.getYRot();
                float targetSpeed = (float)(this.speedModifier * this.owner.getAttributeValue(Attributes.MOVEMENT_SPEED));
                float speed = Mth.lerp(0.125F, this.owner.getSpeed(), targetSpeed);
                this.owner.setSpeed(speed);
                double wobble = Math.sin((this.owner.tickCount + this.owner.getId()) * 0.5) * 0.05;
                double cosYaw = Math.cos(this.owner.getYRot() * 0.017453292F);
                double sinYaw = Math.sin(this.owner.getYRot() * 0.017453292F);
                double bob = Math.sin((this.owner.tickCount + this.owner.getId()) * 0.75) * 0.05;
                // Vertical push is the bob term plus 0.1 × speed × the vertical direction. For
                // example, speed 0.5 heading straight up adds 0.05 per tick before the bob.
                this.owner.setDeltaMovement(this.owner.getDeltaMovement().add(wobble * cosYaw, bob * (sinYaw + cosYaw) * 0.25 + speed * dirY * 0.1, wobble * sinYaw));
                LookControl lookControl = this.owner.getLookControl();
                double lookX = this.owner.getX() + dirX * 2.0;
                double lookY = this.owner.getEyeY() + dirY / length;
                double lookZ = this.owner.getZ() + dirZ * 2.0;
                double currentLookX = lookControl.getWantedX();
                double currentLookY = lookControl.getWantedY();
                double currentLookZ = lookControl.getWantedZ();
                // With no earlier look target, easing starts from the new point rather than from a
                // stale one.
                if (!lookControl.isHasWanted()) {
                    currentLookX = lookX;
                    currentLookY = lookY;
                    currentLookZ = lookZ;
                }

                // Eases the look point 12.5% per tick toward a spot two blocks ahead along the
                // travel direction.
                this.owner.getLookControl().setLookAt(Mth.lerp(0.125, currentLookX, lookX), Mth.lerp(0.125, currentLookY, lookY), Mth.lerp(0.125, currentLookZ, lookZ), 10.0F, 40.0F);

                this.owner.setCharging(true);

            } else {
                this.owner.setSpeed(0.0F);
                this.owner.setCharging(false);
            }
        }
    }
}
