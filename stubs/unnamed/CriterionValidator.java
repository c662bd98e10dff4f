/* Stand-in for the host game: walks the predicates of a criterion's conditions and keeps the names of those present. */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class CriterionValidator {
    private final List<String> checked = new ArrayList<>();

    public void addOptional(Optional<EntityPredicate> predicate, String name) {
        predicate.ifPresent(p -> this.checked.add(name));
    }

    public List<String> checked() {
        return this.checked;
    }
}
