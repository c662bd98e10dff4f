/* Stand-in for the host game: random positions a mob can stand on, drawn in the direction of a target. */
package unnamed;

public final class DefaultRandomPos {
    private DefaultRandomPos() {
    }

    /** Draws within horizontal blocks, at most half of maxAngle (radians) off the direction to target. */
    public static Vec3 getPosTowards(PathfinderMob mob, int horizontal, int vertical, Vec3 target, double maxAngle) {
        RandomSource random = mob.getRandom();
        double direction = Math.atan2(target.z - mob.getZ(), target.x - mob.getX());
        return LandRandomPos.best(mob, vertical, pos -> 0.0D, () -> {
            double angle = direction + (random.nextDouble() - 0.5D) * maxAngle;
            double distance = 1.0D + random.nextDouble() * (horizontal - 1);
            return new int[] {(int) Math.round(Math.cos(angle) * distance), (int) Math.round(Math.sin(angle) * distance)};
        });
    }
}
