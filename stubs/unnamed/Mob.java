/* Stand-in for the host game: a living entity with a target. */
package unnamed;

import java.util.EnumMap;
import java.util.Map;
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

    /** Every 80 ticks a living mob makes its ambient sound. */
    @Override
    public void tick() {
        super.tick();
        if (this.isAlive() && this.tickCount % 80 == 0) {
            this.playSound(this.getAmbientSound(), 1.0F, 1.0F);
        }
    }
}
