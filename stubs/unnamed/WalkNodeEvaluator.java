/*
 * Stand-in for the host game: a level's points of interest, each free or claimed by a mob, and the
 * cost of a section: how many sections it lies from the nearest one (at most MAX_COST).
 */
package unnamed;

import java.util.function.Predicate;
import java.util.HashMap;
import java.util.Map;

public class WalkNodeEvaluator {
    public static final int MAX_COST = 6;
    private final Map<BlockPos, Boolean> claimed = new HashMap<>();

    public void add(BlockPos pos) {
        this.claimed.putIfAbsent(pos, false);
    }

    public void claim(BlockPos pos) {
        this.claimed.replace(pos, true);
    }

    public void release(BlockPos pos) {
        this.claimed.replace(pos, false);
    }

    public boolean isClaimed(BlockPos pos) {
        return this.claimed.getOrDefault(pos, false);
    }

    public int getCost(SectionPos section) {
        return this.claimed.keySet().stream().mapToInt(pos -> SectionPos.of(pos).distance(section)).filter(cost -> cost < MAX_COST).min().orElse(MAX_COST);
    }

    public boolean exists(BlockPos pos, Predicate<BlockPos> filter) {
        return this.claimed.containsKey(pos) && filter.test(pos);
    }
}
