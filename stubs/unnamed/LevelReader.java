/* Stand-in for the host game: a level's blocks, light and sight, as read by mobs. */
package unnamed;

public interface LevelReader {
    BlockState getBlockState(BlockPos pos);

    float getBrightness(BlockPos pos);

    boolean canSee(Entity entity);
}
