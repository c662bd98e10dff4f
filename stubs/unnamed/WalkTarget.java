/* Stand-in for the host game: where a mob walks, how fast, and how near counts as arrived. */
package unnamed;

public record WalkTarget(PositionTracker target, float speedModifier, int closeEnoughDist) {
    public WalkTarget(BlockPos pos, float speedModifier, int closeEnoughDist) {
        this(new BlockPosTracker(pos), speedModifier, closeEnoughDist);
    }

    public WalkTarget(Vec3 pos, float speedModifier, int closeEnoughDist) {
        this(BlockPos.containing(pos), speedModifier, closeEnoughDist);
    }
}
