/* Stand-in for the host game: conditions on whom a mob may target. */
package unnamed;

import org.jspecify.annotations.Nullable;

public final class TargetingConditions {
    private TargetingConditions() {
    }

    public interface Selector {
        boolean test(@Nullable LivingEntity entity, ServerLevel level);
    }
}
