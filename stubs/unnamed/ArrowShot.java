/* Stand-in for the host game: shoots an arrow into a level. */
package unnamed;

public final class ArrowShot {
    private ArrowShot() {
    }

    /** Sets the arrow flying along the direction at the velocity, spread by the inaccuracy, and adds it to the level. */
    public static void shoot(AbstractArrow arrow, ServerLevel level, ItemStack projectile, double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        RandomSource random = level.getRandom();
        Vec3 direction = new Vec3(x / length, y / length, z / length).add(random.nextGaussian() * 0.0075D * inaccuracy, random.nextGaussian() * 0.0075D * inaccuracy, random.nextGaussian() * 0.0075D * inaccuracy);
        arrow.setDeltaMovement(direction.scale(velocity));
        level.addFreshEntity(arrow);
    }
}
