/*
 * Makes a villager hold up, in its main hand, the trade results it offers for the item a nearby
 * player is holding. While running, it keeps looking at the player and rebuilds the candidate list
 * whenever the held item changes. It then cycles through the candidates. cooldown falls by one
 * each tick, and the behavior ends when it reaches zero. Stopping clears the interaction target
 * and empties the hand.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

import org.jspecify.annotations.Nullable;

public class CycleItemsTask extends Behavior<Villager> {
    /**
     * Cooldown granted each time the held item changes and matching offers exist.
     */
    private static final int ITEM_SWITCH_INTERVAL = 900;
    /**
     * Initial cooldown, the cap applied while nothing matches, and the ticks switchItem shows each
     * item.
     */
    private static final int ITEM_SWITCH_DURATION = 40;
    @Nullable
    private ItemStack currentItem;
    private final List<ItemStack> items = Lists.newArrayList();
    private int switchTicks;
    private int itemIndex;
    private int cooldown;

    public CycleItemsTask(int minDuration, int maxDuration) {
        super(ImmutableMap.of(MemoryModuleType.INTERACTION_TARGET, MemoryStatus.VALUE_PRESENT), minDuration, maxDuration);
    }

    @Override
    public boolean canStart(ServerLevel level, Villager owner) {
        Brain<?> brain = owner.getBrain();
        if (brain.getMemory(MemoryModuleType.INTERACTION_TARGET).isEmpty()) {
            return false;
        } else {
            LivingEntity target = brain.getMemory(MemoryModuleType.INTERACTION_TARGET).get();
            // The distance is squared: 17 means about 4.12 blocks. Babies never start.
            return target.getType() == EntityType.PLAYER && owner.isAlive() && target.isAlive() && !owner.isBaby() && owner.distanceToSqr(target) <= 17.0D;
        }
    }

    @Override
    public boolean canContinue(ServerLevel level, Villager owner, long gameTime) {
        // Continues only while the start conditions still hold and cooldown remains above zero.
        return this.canStart(level, owner) && this.cooldown > 0 && owner.getBrain().getMemory(MemoryModuleType.INTERACTION_TARGET).isPresent();
    }

    @Override
    public void start(ServerLevel level, Villager owner, long gameTime) {
        super.start(level, owner, gameTime);
        lookAtTarget(owner);
        this.switchTicks = 0;
        this.itemIndex = 0;
        this.cooldown = ITEM_SWITCH_DURATION;
    }

    @Override
    public void tick(ServerLevel level, Villager owner, long gameTime) {
        LivingEntity target = lookAtTarget(owner);
        updateItems(target, owner);
        if (!this.items.isEmpty()) {
            switchItem(owner);
        } else {
            equipDefault(owner);
            // Without matching items the cooldown is capped at 40 and keeps falling, so the
            // behavior ends within 40 ticks unless the player switches to a matching item.
            this.cooldown = Math.min(this.cooldown, ITEM_SWITCH_DURATION);
        }

        --this.cooldown;
    }

    @Override
    public void stop(ServerLevel level, Villager owner, long gameTime) {
        super.stop(level, owner, gameTime);
        owner.getBrain().eraseMemory(MemoryModuleType.INTERACTION_TARGET);
        equipDefault(owner);
        this.currentItem = null;
    }

    private void updateItems(LivingEntity target, Villager entity) {
        boolean itemChanged = false;
        ItemStack heldItem = target.getMainHandItem();
        // A changed hand item, or the first tick after start or stop, clears the list; an
        // unchanged item keeps the list and the cycle position.
        if (this.currentItem == null || !ItemStack.matches(this.currentItem, heldItem)) {
            this.currentItem = heldItem;
            itemChanged = true;
            this.items.clear();
        }

        if (itemChanged && !this.currentItem.isEmpty()) {
            collectItems(entity);
            if (!this.items.isEmpty()) {
                // Finding matches grants 900 ticks of cooldown and shows the first result at once.
                this.cooldown = ITEM_SWITCH_INTERVAL;
                equipFirst(entity);
            }
        }

    }

    private void equipFirst(Villager owner) {
        equipItem(owner, this.items.get(0));
    }

    private void collectItems(Villager entity) {
        for (MerchantOffer offer : entity.getOffers()) {
            // Out-of-stock offers are skipped; an offer qualifies when either of its cost slots
            // matches the held item.
            if (!offer.isOutOfStock() && isItemFor(offer)) {
                this.items.add(offer.getResult());
            }
        }

    }

    private boolean isItemFor(MerchantOffer offer) {
        return ItemStack.isSameItem(this.currentItem, offer.getCostA()) || ItemStack.isSameItem(this.currentItem, offer.getCostB());
    }

    private static void equipDefault(Villager entity) {
        entity.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        // The empty hand gets drop chance 0.085, while items being shown get 0.
        entity.setDropChance(EquipmentSlot.MAINHAND, 0.085F);
    }

    private static void equipItem(Villager owner, ItemStack item) {
        owner.setItemSlot(EquipmentSlot.MAINHAND, item);
        owner.setDropChance(EquipmentSlot.MAINHAND, 0.0F);
    }

    private LivingEntity lookAtTarget(Villager owner) {
        Brain<?> brain = owner.getBrain();
        LivingEntity target = brain.getMemory(MemoryModuleType.INTERACTION_TARGET).get();
        brain.setMemory(MemoryModuleType.LOOK_TARGET, new EntityTracker(target, true));
        return target;
    }

    private void switchItem(Villager owner) {
        // Cycling needs two or more items. switchTicks counts to 40, so each item shows for 40
        // ticks. Example: with three items, index 2 advances to 3, which exceeds 2 and wraps to 0.
        if (this.items.size() >= 2 && ++this.switchTicks >= ITEM_SWITCH_DURATION) {
            ++this.itemIndex;
            this.switchTicks = 0;
            if (this.itemIndex > this.items.size() - 1) {
                this.itemIndex = 0;
            }

            equipItem(owner, this.items.get(this.itemIndex));
        }
    }
}
