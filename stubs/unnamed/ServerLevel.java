/* Stand-in for the host game: the server's level. */
package unnamed;

public class ServerLevel extends Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("overworld");
    private final ResourceKey<Level> dimension;
    private final RandomSource random = RandomSource.create();
    private final WalkNodeEvaluator walkNodeEvaluator = new WalkNodeEvaluator();
    private long gameTime;

    public ServerLevel() {
        this(OVERWORLD);
    }

    public ServerLevel(ResourceKey<Level> dimension) {
        super(false);
        this.dimension = dimension;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(this.getDifficulty(), 0L);
    }

    public ResourceKey<Level> dimension() {
        return this.dimension;
    }

    public long getGameTime() {
        return this.gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public WalkNodeEvaluator getWalkNodeEvaluator() {
        return this.walkNodeEvaluator;
    }

    private final GameRules gameRules = new GameRules();

    public GameRules getGameRules() {
        return this.gameRules;
    }
}
