/* Stand-in for the host game: a walk or look target fixed on one block. */
package unnamed;

public record BlockPosTracker(BlockPos pos) implements BehaviorTarget {
    @Override
    public Vec3 currentPosition() {
        return Vec3.atCenterOf(this.pos);
    }

    @Override
    public BlockPos currentBlockPosition() {
        return this.pos;
    }
}
