/* Stand-in for the host game: an immutable 3D vector. */
package unnamed;

/**
 * An immutable vector whose operations each return a new instance; it holds only a few of the host
 * game's methods.
 */
public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0.0, 0.0, 0.0);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(double dx, double dy, double dz) {
        return new Vec3(this.x + dx, this.y + dy, this.z + dz);
    }

    public Vec3 add(Vec3 other) {
        return this.add(other.x, other.y, other.z);
    }

    public Vec3 scale(double factor) {
        return new Vec3(this.x * factor, this.y * factor, this.z * factor);
    }

    public double length() {
        return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    /**
     * Rounds each coordinate to two decimals, while the host game's toString prints the full
     * doubles.
     */
    @Override
    public String toString() {
        return String.format("(%.2f, %.2f, %.2f)", this.x, this.y, this.z);
    }

    public static Vec3 atLowerCornerOf(BlockPos pos) {
        return new Vec3(pos.getX(), pos.getY(), pos.getZ());
    }

    public static Vec3 atCenterOf(BlockPos pos) {
        return atLowerCornerOf(pos).add(0.5D, 0.5D, 0.5D);
    }

    public static Vec3 atBottomCenterOf(BlockPos pos) {
        return atLowerCornerOf(pos).add(0.5D, 0.0D, 0.5D);
    }

    public double distanceTo(Vec3 other) {
        return this.add(other.scale(-1.0D)).length();
    }

    public boolean closerThan(Vec3 other, double distance) {
        return this.distanceTo(other) < distance;
    }
}
