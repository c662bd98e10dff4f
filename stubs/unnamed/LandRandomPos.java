/* Stand-in for the host game: random positions around a mob that it can stand on. */
package unnamed;

import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;

public final class LandRandomPos {
    private static final int TRIES = 10;

    private LandRandomPos() {
    }

    public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
        return getPos(mob, horizontal, vertical, pos -> 0.0D);
    }

    public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical, ToDoubleFunction<BlockPos> scorer) {
        RandomSource random = mob.getRandom();
        return best(mob, vertical, scorer, () -> new int[] {random.nextInt(2 * horizontal + 1) - horizontal, random.nextInt(2 * horizontal + 1) - horizontal});
    }

    /**
     * Draws TRIES columns (x and z offsets from the mob), takes in each the standable block nearest
     * the mob's height within vertical, and keeps the one the scorer rates highest; null if none.
     */
    static Vec3 best(PathfinderMob mob, int vertical, ToDoubleFunction<BlockPos> scorer, Supplier<int[]> column) {
        BlockPos best = null;
        double bestScore = 0.0D;
        for (int i = 0; i < TRIES; i++) {
            int[] offset = column.get();
            for (int dy = 0; dy <= 2 * vertical; dy++) {
                BlockPos pos = mob.blockPosition().offset(offset[0], dy % 2 == 0 ? dy / 2 : -(dy + 1) / 2, offset[1]);
                if (mob.level().isPathableFor(pos, mob)) {
                    double score = scorer.applyAsDouble(pos);
                    if (best == null || score > bestScore) {
                        best = pos;
                        bestScore = score;
                    }
                    break;
                }
            }
        }
        return best == null ? null : Vec3.atBottomCenterOf(best);
    }
}
