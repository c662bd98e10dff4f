/* Stand-in for the host game: the server's level. */
package unnamed;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(this.getDifficulty(), 0L);
    }
}
