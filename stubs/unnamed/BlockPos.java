/* Stand-in for the host game: a whole-block position. */
package unnamed;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
    }

    public BlockPos below() {
        return new BlockPos(this.getX, this.getY - 1, this.getZ);
    }

    public static BlockPos containing(Vec3 pos) {
        return containing(pos.x, pos.y, pos.z);
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(this.getX + dx, this.getY + dy, this.getZ + dz);
    }

    public BlockPos above() {
        return this.offset(0, 1, 0);
    }

    public int distManhattan(BlockPos other) {
        return Math.abs(this.getX - other.getX) + Math.abs(this.getY - other.getY) + Math.abs(this.getZ - other.getZ);
    }

    public static java.util.stream.Stream<BlockPos> betweenClosedStream(BlockPos from, BlockPos to) {
        return java.util.stream.IntStream.rangeClosed(from.getX, to.getX).boxed().flatMap(x -> java.util.stream.IntStream.rangeClosed(from.getY, to.getY).boxed()
                .flatMap(y -> java.util.stream.IntStream.rangeClosed(from.getZ, to.getZ).mapToObj(z -> new BlockPos(x, y, z))));
    }

    /** Positions are records here, so each is already immutable. */
    public BlockPos immutable() {
        return this;
    }

    public boolean closerThan(BlockPos other, double distance) {
        return this.closerToCenterThan(Vec3.atCenterOf(other), distance);
    }

    public boolean closerToCenterThan(Vec3 pos, double distance) {
        return Vec3.atCenterOf(this).closerThan(pos, distance);
    }
}
