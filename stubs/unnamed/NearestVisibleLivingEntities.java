/* Stand-in for the host game: the living entities a mob sees, nearest first, as its sensor finds them. */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public class NearestVisibleLivingEntities {
    private final List<LivingEntity> nearest;

    /** Keeps the other living entities that are alive, sorted by distance to the observer. */
    public NearestVisibleLivingEntities(LivingEntity observer, Collection<? extends Entity> entities) {
        this.nearest = entities.stream().filter(entity -> entity != observer && entity instanceof LivingEntity && entity.isAlive())
            .map(LivingEntity.class::cast).sorted(Comparator.comparingDouble(entity -> entity.distanceToSqr(observer))).toList();
    }

    public boolean contains(Predicate<LivingEntity> predicate) {
        return this.nearest.stream().anyMatch(predicate);
    }

    public Optional<LivingEntity> findClosest(Predicate<LivingEntity> predicate) {
        return this.nearest.stream().filter(predicate).findFirst();
    }
}
