/* Stand-in for the host game: a living entity with a target. */
package unnamed;

import java.util.EnumMap;
import java.util.Map;
import org.jspecify.annotations.Nullable;

public class Mob extends LivingEntity {
    @Nullable
    private LivingEntity target;
    protected int xpReward;

    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected MoveControl moveControl = new MoveControl(this);
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation;
    private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = this.createNavigation(level);
        this.registerGoals();
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new PathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return this.navigation;
    }

    public MoveControl getMoveControl() {
        return this.moveControl;
    }

    public LookControl getLookControl() {
        return this.lookControl;
    }

    public void setPathfindingMalus(PathType type, float malus) {
        this.pathfindingMalus.put(type, malus);
    }

    /** On the server, picks targets and goals and steers; then moves as any living entity. */
    @Override
    public void tickLivingEntity() {
        if (!this.level().isClientSide()) {
            this.targetSelector.tick();
            this.goalSelector.tick();
            this.navigation.tick();
            this.moveControl.tick();
            this.lookControl.tick();
        }
        if (this.jumpControl.jumping) {
            this.setDeltaMovement(this.getDeltaMovement().add(0.0D, 0.42D, 0.0D));
        }
        this.jumpControl.jumping = false;
        super.tickLivingEntity();
    }

    /** How far the mob sees. */
    public int getDetectionRange() {
        return 16;
    }

    /** Whether the mob can look for targets from where it is in that level. */
    public boolean canSeeTarget(LevelReader level) {
        return true;
    }

    /** Within detection range, with no solid block on the line between the eyes. */
    public boolean hasLineOfSight(Entity entity) {
        Vec3 from = new Vec3(this.getX(), this.getEyeY(), this.getZ());
        Vec3 to = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ());
        double distance = from.distanceTo(to);
        for (double step = 0.0D; step < distance; step += 0.25D) {
            if (this.level().isSolid(BlockPos.containing(from.add(to.add(from.scale(-1.0D)).scale(step / distance))))) {
                return false;
            }
        }
        return distance <= this.getDetectionRange();
    }

    /** A mob is aggressive while it has a target. */
    public boolean isAggressive() {
        return this.target != null;
    }

    protected Category getCategory() {
        return Category.MISC;
    }

    /** How far, in degrees, the head may turn from the body. */
    public int getYawRange() {
        return 75;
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

    public boolean baby;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final JumpControl jumpControl = new JumpControl();

    public boolean isBaby() {
        return this.baby;
    }

    public void setDropChance(EquipmentSlot slot, float chance) {
        this.dropChances.put(slot, chance);
    }

    public JumpControl getJumpControl() {
        return this.jumpControl;
    }

    private boolean canPickUpLoot;

    public boolean canPickUpLoot() {
        return this.canPickUpLoot;
    }

    public void setCanPickUpLoot(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData spawnData) {
        return spawnData;
    }

    /** Hits a living target for this mob's attack damage. */
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        return target instanceof LivingEntity living && living.hurt(level, this.damageSources().mobAttack(this), (float)this.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    protected @Nullable SoundEvent getAmbientSound() {
        return null;
    }

    /** On the server, every 80 ticks a living mob makes its ambient sound. */
    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide() && this.isAlive() && this.tickCount % 80 == 0) {
            this.playSound(this.getAmbientSound(), 1.0F, 1.0F);
        }
    }
}
