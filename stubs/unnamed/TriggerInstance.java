/* Stand-in for the host game: the conditions a criterion trigger tests, with the player predicate the trigger itself checks. */
package unnamed;

import java.util.Optional;

public interface TriggerInstance {
    Optional<EntityPredicate> getPlayer();

    default void writeAdditional(CriterionValidator validator) {
        validator.addOptional(this.getPlayer(), "player");
    }
}
