/* Stand-in for the host game: an entity with health, effects and held items. */
package unnamed;

import org.jspecify.annotations.Nullable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> items = new LinkedHashMap<>();
    private float health;
    public int hurtTime;
    public int hurtDuration = 10;
    protected Brain<?> brain = new Brain<>(List.of());

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.health = (float)this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    /** The value the entity's type starts it with, else (or with no type) the attribute's default. */
    public double getAttributeValue(Attribute attribute) {
        return this.getType() == null ? attribute.defaultValue() : this.getType().attributes.values.getOrDefault(attribute, attribute.defaultValue());
    }

    public float getHealth() {
        return this.health;
    }

    /**
     * Any value is stored as given, where the game clamps health between zero and the maximum.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    /** Takes the damage, unless already dead; at no health left the entity dies. */
    public boolean hurt(ServerLevel level, DamageSource damageSource, float amount) {
        if (this.isDeadOrDying()) {
            return false;
        }
        this.health -= amount;
        this.hurtTime = this.hurtDuration;
        if (damageSource.getEntity() instanceof LivingEntity attacker) {
            this.lastHurtByMob = attacker;
            this.lastHurtByMobTimestamp = this.tickCount;
        }
        // The entity is discarded here in the same call, where the game first plays a death
        // animation of about a second before removing it.
        if (this.health <= 0.0F) {
            this.playSound(this.getDeathSound(), 1.0F, 1.0F);
            this.dropCustomDeathLoot(level);
            this.discard();
        } else {
            this.playSound(this.getHurtSound(damageSource), 1.0F, 1.0F);
        }
        return true;
    }

    protected @Nullable SoundEvent getHurtSound(DamageSource damageSource) {
        return null;
    }

    protected @Nullable SoundEvent getDeathSound() {
        return null;
    }

    protected void dropCustomDeathLoot(ServerLevel level) {
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && this.health > 0.0F;
    }

    /**
     * A new instance replaces any existing one of the same effect, where the game merges them and
     * can refuse effects the entity is immune to.
     */
    public boolean addEffect(MobEffectInstance effect, Entity source) {
        this.effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean addEffect(MobEffectInstance effect) {
        return this.addEffect(effect, null);
    }

    public boolean hasEffect(MobEffect effect) {
        return this.effects.containsKey(effect);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        this.items.put(slot, stack);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return this.items.getOrDefault(slot, ItemStack.EMPTY);
    }

    public ItemStack getMainHandItem() {
        return this.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        this.effects.values().removeIf(effect -> !effect.tick());
        if (!this.level().isClientSide()) {
            this.entityData.set(DATA_INVISIBLE, this.hasEffect(MobEffects.INVISIBILITY));
        }
        this.tickLivingEntity();
    }

    private static final EntityDataAccessor<Boolean> DATA_INVISIBLE = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.BOOLEAN);
    private @Nullable LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    public @Nullable LivingEntity getLastHurtByMob() {
        return this.lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return this.lastHurtByMobTimestamp;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_INVISIBLE, false);
    }

    /** Synced from the server, where the entity is invisible while it has the invisibility effect. */
    public boolean isInvisible() {
        return this.entityData.get(DATA_INVISIBLE);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** What the weapon shoots: arrows from a bow, else nothing. */
    public ItemStack getProjectile(ItemStack weapon) {
        return weapon.is(Items.BOW) ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
    }

    public float yHeadRot;
    public float yBodyRot;
    private float speed;

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Moves the entity forward at its speed. */
    public void tickLivingEntity() {
        this.travelInAir(new Vec3(0.0D, 0.0D, this.speed), 0.08D, this.getDeltaMovement().y <= 0.0D, this.getY());
    }

    /** Speeds up along the input, moves, falls by the gravity and slows down. */
    protected void travelInAir(Vec3 travelVector, double baseGravity, boolean falling, double oldY) {
        this.moveRelative(0.1F, travelVector);
        this.move(MoverType.SELF, this.getDeltaMovement());
        Vec3 motion = this.getDeltaMovement();
        this.setDeltaMovement(new Vec3(motion.x * 0.6D, (motion.y - baseGravity) * 0.98D, motion.z * 0.6D));
    }

    public Brain<?> getBrain() {
        return this.brain;
    }

    public boolean isDeadOrDying() {
        return this.health <= 0.0F;
    }

    /** A living entity can be interacted with while it is alive. */
    public boolean canInteract() {
        return this.isAlive();
    }

    private @Nullable BlockPos sleepingPos;

    public boolean isSleeping() {
        return this.sleepingPos != null;
    }

    /** Lies down on the bed at pos, which is occupied until the entity gets up. */
    public void startSleeping(BlockPos pos) {
        this.setPos(pos.getX() + 0.5D, pos.getY() + 0.6875D, pos.getZ() + 0.5D);
        this.setBedOccupied(pos, true);
        this.sleepingPos = pos;
    }

    /** Gets up and stands at the bed's base. */
    public void stopSleeping() {
        this.setBedOccupied(this.sleepingPos, false);
        this.setPos(this.getX(), this.sleepingPos.getY(), this.getZ());
        this.sleepingPos = null;
    }

    private void setBedOccupied(BlockPos pos, boolean occupied) {
        BlockState state = this.level().getBlockState(pos);
        if (state.getBlock() instanceof BedBlock) {
            this.level().setBlockAndUpdate(pos, state.setValue(BedBlock.OCCUPIED, occupied));
        }
    }
}
