/* Stand-in for the host game: a whole-block position. */
package unnamed;

/**
 * Positions print as (x, y, z) in this stub, while the game prints them with the field names.
 */
public class BlockPos {
    protected int getX;
    protected int getY;
    protected int getZ;

    public BlockPos(int getX, int getY, int getZ) {
        this.getX = getX;
        this.getY = getY;
        this.getZ = getZ;
    }

    public BlockPos(BlockPos other) {
        this(other.getX, other.getY, other.getZ);
    }

    public int getX() {
        return this.getX;
    }

    public int getY() {
        return this.getY;
    }

    public int getZ() {
        return this.getZ;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos pos && pos.getX == this.getX && pos.getY == this.getY && pos.getZ == this.getZ;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.getX, this.getY, this.getZ);
    }

    @Override
    public String toString() {
        return "(" + this.getX + ", " + this.getY + ", " + this.getZ + ")";
    }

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

    /**
     * Each element here is a new position and z varies fastest. The game yields one mutable
     * position reused for every element and walks x fastest.
     */
    public static java.util.stream.Stream<BlockPos> betweenClosedStream(BlockPos from, BlockPos to) {
        return java.util.stream.IntStream.rangeClosed(from.getX, to.getX).boxed().flatMap(x -> java.util.stream.IntStream.rangeClosed(from.getY, to.getY).boxed()
                .flatMap(y -> java.util.stream.IntStream.rangeClosed(from.getZ, to.getZ).mapToObj(z -> new BlockPos(x, y, z))));
    }

    /** A copy that later changes to a mutable position do not reach. */
    public BlockPos immutable() {
        // This stub always copies, while the game's immutable position returns itself and only its
        // mutable one copies.
        return new BlockPos(this);
    }

    public boolean closerThan(BlockPos other, double distance) {
        return this.closerToCenterThan(Vec3.atCenterOf(other), distance);
    }

    public boolean closerToCenterThan(Vec3 pos, double distance) {
        return Vec3.atCenterOf(this).closerThan(pos, distance);
    }

    public MutableBlockPos mutable() {
        return new MutableBlockPos(this.getX, this.getY, this.getZ);
    }

    /** A position that can be moved in place. */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos set(int x, int y, int z) {
            this.getX = x;
            this.getY = y;
            this.getZ = z;
            return this;
        }
    }
}
