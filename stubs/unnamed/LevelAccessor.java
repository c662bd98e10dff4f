/* Stand-in for the host game: a level as spawn rules read it. */
package unnamed;

public interface LevelAccessor extends LevelReader {
    boolean canSeeSky(BlockPos pos);

    Difficulty getDifficulty();
}
