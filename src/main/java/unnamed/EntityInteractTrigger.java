/*
 * Fires when a player uses an item on an entity. trigger builds a loot context for the player and
 * the entity, then passes the inherited trigger a predicate that tests each Conditions against the
 * used stack and that context. Conditions is a record of three optional predicates with a matching
 * codec, and its static factories wrap it in the success or failure criterion types.
 */
package unnamed;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public class EntityInteractTrigger extends AbstractTrigger<EntityInteractTrigger.Conditions> {
    @Override
    public Codec<EntityInteractTrigger.Conditions> getCodec() {
        return EntityInteractTrigger.Conditions.CODEC;
    }

    public void trigger(ServerPlayer player, ItemStack stack, Entity entity) {
        LootContext context = EntityPredicates.createContext(player, entity);
        this.trigger(player, (EntityInteractTrigger.Conditions conditions) -> conditions.matches(stack, context));
    }

    public record Conditions(Optional<EntityPredicate> player, Optional<ItemPredicate> item, Optional<EntityPredicate> entity) implements TriggerInstance {
        /**
         * Each field is optional, so a missing key decodes to Optional.empty() and an empty value
         * is left out when encoding.
         */
        public static final Codec<EntityInteractTrigger.Conditions> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                                EntityPredicates.ENTITY_CODEC.optionalFieldOf("player").forGetter(EntityInteractTrigger.Conditions::getPlayer),
                                ItemPredicate.CODEC.optionalFieldOf("item").forGetter(EntityInteractTrigger.Conditions::getItem),
                                EntityPredicates.ENTITY_CODEC.optionalFieldOf("entity").forGetter(EntityInteractTrigger.Conditions::getEntity)
                        )
                        .apply(instance, EntityInteractTrigger.Conditions::new)
        );

        public static Criterion<EntityInteractTrigger.Conditions> createForPlayerItemSuccess(Optional<EntityPredicate> player, ItemPredicate.Builder item, Optional<EntityPredicate> entity) {
            return Criteria.ITEM_ENTITY_SUCCESS.createCriterion(new EntityInteractTrigger.Conditions(player, Optional.of(item.build()), entity));
        }

        public static Criterion<EntityInteractTrigger.Conditions> createForPlayerItemFailure(Optional<EntityPredicate> player, ItemPredicate.Builder item, Optional<EntityPredicate> entity) {
            return Criteria.ITEM_ENTITY_FAILURE.createCriterion(new EntityInteractTrigger.Conditions(player, Optional.of(item.build()), entity));
        }

        /**
         * Builds a failure criterion with no player predicate.
         */
        public static Criterion<EntityInteractTrigger.Conditions> createForItemEntityFailure(ItemPredicate.Builder item, Optional<EntityPredicate> entity) {
            return Criteria.ITEM_ENTITY_FAILURE.createCriterion(new EntityInteractTrigger.Conditions(Optional.empty(), Optional.of(item.build()), entity));
        }

        /**
         * Delegates to the success factory with no player predicate.
         */
        public static Criterion<EntityInteractTrigger.Conditions> createForItemEntitySuccess(ItemPredicate.Builder item, Optional<EntityPredicate> entity) {
            return createForPlayerItemSuccess(Optional.empty(), item, entity);
        }

        /**
         * An absent item or entity predicate matches anything, and the item is checked first. The
         * player predicate is not consulted here. For example, with an item predicate and no
         * entity predicate, the result is true whenever the stack matches.
         */
        public boolean matches(ItemStack item, LootContext context) {
            if (this.item.isPresent() && !this.item.get().matches(item)) {
                return false;
            } else {
                return this.entity.isEmpty() || this.entity.get().matches(context);
            }
        }
        @Override
        public void writeAdditional(CriterionValidator validator) {
            // After the inherited handling, passes the optional entity predicate to the validator
            // under the name entity.
            TriggerInstance.super.writeAdditional(validator);
            validator.addOptional(this.entity, "entity");
        }
        @Override
        public Optional<EntityPredicate> getPlayer() {
            return player;
        }

        public Optional<ItemPredicate> getItem() {
            return item;
        }

        public Optional<EntityPredicate> getEntity() {
            return entity;
        }
    }
}
