/* Stand-in for the host game: an entity with health, effects and held items. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> items = new LinkedHashMap<>();
    private float health = 20.0F;
    public int hurtTime;
    public int hurtDuration = 10;
    protected Brain<?> brain = new Brain<>(List.of());

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public boolean hurt(ServerLevel level, DamageSource damageSource, float amount) {
        this.health -= amount;
        this.hurtTime = this.hurtDuration;
        if (this.health <= 0.0F) {
            this.discard();
        }
        return true;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && this.health > 0.0F;
    }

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
}
