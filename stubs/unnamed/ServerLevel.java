/* Stand-in for the host game: the server's level. */
package unnamed;

public class ServerLevel extends Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("overworld");
    private final ResourceKey<Level> dimension;
    private final WalkNodeEvaluator walkNodeEvaluator = new WalkNodeEvaluator();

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

    /** A position lies in a village when its section holds a point of interest. */
    public boolean isVillage(BlockPos pos) {
        return this.walkNodeEvaluator.getCost(SectionPos.of(pos)) == 0;
    }
}
