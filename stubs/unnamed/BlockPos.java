/* Stand-in for the host game: a whole-block position. */
package unnamed;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
    }

    public BlockPos below() {
        return new BlockPos(this.getX, this.getY - 1, this.getZ);
    }
}
