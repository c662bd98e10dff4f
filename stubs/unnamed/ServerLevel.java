/* Stand-in for the host game: the server's level. */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jspecify.annotations.Nullable;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("overworld");
    private final ResourceKey<Level> dimension;
    private final WalkNodeEvaluator walkNodeEvaluator = new WalkNodeEvaluator();

    public ServerLevel() {
        this(OVERWORLD);
    }

    public ServerLevel(ResourceKey<Level> dimension) {
        super(false);
        this.dimension = dimension;
        this.server = new Server(new HashMap<>(Map.of(dimension, this)));
    }

    /** Adds the entity and, after it, everything riding it. */
    @Override
    public void addFreshEntityWithPassengers(Entity entity) {
        this.addFreshEntity(entity);
        entity.passengers.forEach(this::addFreshEntityWithPassengers);
    }

    /** Whether no solid block stands inside the box. */
    @Override
    public boolean isValidSpawn(AABB box) {
        return BlockPos.betweenClosedStream(BlockPos.containing(box.minX(), box.minY(), box.minZ()), BlockPos.containing(box.maxX(), box.maxY(), box.maxZ())).noneMatch(this::isSolid);
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(this.getDifficulty(), this.getGameTime());
    }

    public ResourceKey<Level> dimension() {
        return this.dimension;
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

    private final Server server;
    private final DebugInfo debugInfo = new DebugInfo(new ArrayList<>());

    public Server getServer() {
        return this.server;
    }

    public DebugInfo getDebugInfo() {
        return this.debugInfo;
    }

    /** The server's levels by dimension; a level made alone is the only one its server holds. */
    public record Server(Map<ResourceKey<Level>, ServerLevel> levels) {
        public @Nullable ServerLevel getLevel(ResourceKey<Level> dimension) {
            return this.levels.get(dimension);
        }
    }

    /** The points of interest whose change was sent to debugging clients. */
    public record DebugInfo(List<BlockPos> updatedPois) {
        public void updatePoi(BlockPos pos) {
            this.updatedPois.add(pos);
        }
    }
}
