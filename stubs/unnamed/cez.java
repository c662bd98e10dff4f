/* Stand-in for the host game: a weighted random pick of behaviors. */
package unnamed;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class cez<E extends cbl> extends cdc<E> {
    private final List<? extends Pair<? extends ccc<?>, Integer>> options;
    private ccc current;
    public cez(List<? extends Pair<? extends ccc<?>, Integer>> options) {
        super(Map.of(), Integer.MAX_VALUE / 2);
        this.options = options;
    }
    @Override protected boolean a(auo level, E entity) {
        int total = this.options.stream().mapToInt(Pair::getSecond).sum();
        // Only this one pick is tried, unlike the host game, which tries the other options in turn
        // if it fails.
        int roll = entity.as.nextInt(total);
        for (Pair<? extends ccc<?>, Integer> p : this.options) {
            roll -= p.getSecond();
            if (roll < 0) {
                this.current = p.getFirst();
                return this.current.tryStart(level, entity, level.time);
            }
        }
        return false;
    }
    @Override protected boolean a(auo level, E entity, long time) { return this.current.running(); }
    @Override protected void c(auo level, E entity, long time) { this.current.tickOrStop(level, entity, time); }
    @Override protected void b(auo level, E entity, long time) { if (this.current.running()) { this.current.doStop(level, entity, time); } }
}
