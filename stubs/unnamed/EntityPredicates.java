/* Stand-in for the host game: the entity predicate codec and the loot context an interaction is tested in. */
package unnamed;

import com.mojang.serialization.Codec;

public final class EntityPredicates {
    public static final Codec<EntityPredicate> ENTITY_CODEC = Codec.STRING.optionalFieldOf("type").codec().xmap(EntityPredicate::new, EntityPredicate::type);

    private EntityPredicates() {
    }

    public static LootContext createContext(ServerPlayer player, Entity entity) {
        return new LootContext(entity);
    }
}
