/* Stand-in for the host game: one block of a path. */
package unnamed;

public record Node(int x, int y, int z) {
    public static Node of(BlockPos pos) {
        return new Node(pos.getX(), pos.getY(), pos.getZ());
    }

    public BlockPos asBlockPos() {
        return new BlockPos(this.x, this.y, this.z);
    }
}
