/*
 * Tests EntityInteractTrigger: conditions parsed from JSON are registered for one player, and
 * triggering it with that player, an item stack and an entity raises a counter when they match. It
 * also checks the Conditions codec round trip, which factory produces which criterion, and which
 * predicates writeAdditional passes to the validator.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class EntityInteractTriggerTest {
    private final ServerPlayer player = new ServerPlayer(UUID.randomUUID(), "Alex");
    private final Entity pig = new Entity(EntityType.PIG, null);
    private int fired;

    /**
     * Parses with the trigger's own codec, so getOrThrow fails the test at once on JSON that will
     * not parse. The listener raises fired on each match.
     */
    private EntityInteractTrigger listen(String json) {
        EntityInteractTrigger trigger = new EntityInteractTrigger();
        trigger.addPlayerListener(this.player, trigger.getCodec().parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow(), () -> this.fired++);
        return trigger;
    }

    @Test
    void matchingInteractionFiresAndConditionsRoundTrip() {
        // All three predicates match: a player, an iron sword and a pig, so the listener fires
        // once.
        listen("{\"player\":{\"type\":\"player\"},\"item\":{\"item\":\"iron_sword\"},\"entity\":{\"type\":\"pig\"}}").trigger(this.player, new ItemStack(Items.IRON_SWORD), this.pig);
        assertEquals(1, this.fired);

        Criterion<EntityInteractTrigger.Conditions> criterion = EntityInteractTrigger.Conditions.createForPlayerItemFailure(
                Optional.of(new EntityPredicate(Optional.of("player"))), ItemPredicate.Builder.item().of(Items.IRON_SWORD), Optional.of(new EntityPredicate(Optional.of("pig"))));
        assertSame(Criteria.ITEM_ENTITY_FAILURE, criterion.trigger());
        JsonElement json = EntityInteractTrigger.Conditions.CODEC.encodeStart(JsonOps.INSTANCE, criterion.conditions()).getOrThrow();
        // Encoding must give exactly the input text, keys in the order player, item, entity, and
        // parsing that text back must give equal conditions.
        assertEquals("{\"player\":{\"type\":\"player\"},\"item\":{\"item\":\"iron_sword\"},\"entity\":{\"type\":\"pig\"}}", json.toString());
        assertEquals(criterion.conditions(), EntityInteractTrigger.Conditions.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());
        CriterionValidator validator = new CriterionValidator();
        criterion.conditions().writeAdditional(validator);
        // Only the player and entity predicates reach the validator, in that order; the item
        // predicate is not passed to it.
        assertEquals(List.of("player", "entity"), validator.checked());

        // createForItemEntitySuccess gives ITEM_ENTITY_SUCCESS and createForItemEntityFailure
        // gives ITEM_ENTITY_FAILURE; the failure factory leaves the player predicate empty.
        assertSame(Criteria.ITEM_ENTITY_SUCCESS, EntityInteractTrigger.Conditions.createForItemEntitySuccess(ItemPredicate.Builder.item(), Optional.empty()).trigger());
        criterion = EntityInteractTrigger.Conditions.createForItemEntityFailure(ItemPredicate.Builder.item(), Optional.empty());
        assertSame(Criteria.ITEM_ENTITY_FAILURE, criterion.trigger());
        assertEquals(Optional.empty(), criterion.conditions().getPlayer());
    }

    @Test
    void absentPredicatesMatchAnyInteraction() {
        // Empty JSON sets no predicates, so even the player interacting with itself using a bow
        // fires.
        listen("{}").trigger(this.player, new ItemStack(Items.BOW), this.player);
        assertEquals(1, this.fired);
    }

    @Test
    void nonMatchingItemOrEntityDoesNotFire() {
        listen("{\"item\":{\"item\":\"iron_sword\"}}").trigger(this.player, new ItemStack(Items.BOW), this.pig);
        // First a wrong item, then the player as entity instead of a pig: neither fires, so either
        // predicate alone can block a match.
        listen("{\"entity\":{\"type\":\"pig\"}}").trigger(this.player, new ItemStack(Items.IRON_SWORD), this.player);
        assertEquals(0, this.fired);
    }
}
