/* Stand-in for the host game: a predicate on the entity of a loot context, here on its type id; an absent type matches any entity. */
package unnamed;

import java.util.Optional;

public record EntityPredicate(Optional<String> type) {
    public boolean matches(LootContext context) {
        return this.type.isEmpty() || this.type.get().equals(context.thisEntity().getType().getId());
    }
}
