/*
 * Stand-in for the host game: a level holding entities and recording sounds, particles and events in lists.
 * Blocks are solid below height 0 and open above, unless set otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jspecify.annotations.Nullable;

public class Level implements LevelAccessor {
    private final boolean clientSide;
    private Difficulty difficulty = Difficulty.NORMAL;
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    private final Map<BlockPos, Boolean> solid = new HashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();
    public final RandomSource random = RandomSource.create();
    private long gameTime;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return this.clientSide;
    }

    public Difficulty getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public boolean addFreshEntity(Entity entity) {
        return this.entities.add(entity);
    }

    @Nullable
    public Entity getEntity(int id) {
        return this.entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        this.particles.add(particle.name());
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        this.sounds.add(sound.name());
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        this.events.add("entity " + entity.getId() + " " + event);
    }

    public void levelEvent(@Nullable Player player, int event, BlockPos pos, int data) {
        this.events.add("level " + event);
    }

    public boolean isSolid(BlockPos pos) {
        return this.solid.getOrDefault(pos, pos.getY() < 0);
    }

    public void setSolid(BlockPos pos, boolean solid) {
        this.solid.put(pos, solid);
    }

    /** Whether the entity can stand at pos: two open blocks on a solid one, inside the world border. */
    public boolean isPathableFor(BlockPos pos, Entity entity) {
        return this.isSolid(pos.below()) && !this.isSolid(pos) && !this.isSolid(pos.above()) && this.worldBorder.isWithinBounds(pos);
    }

    public WorldBorder getWorldBorder() {
        return this.worldBorder;
    }

    public long getGameTime() {
        return this.gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    /** Full light under the open sky, dark elsewhere. */
    @Override
    public float getBrightness(BlockPos pos) {
        return this.canSeeSky(pos) ? 15.0F : 0.0F;
    }

    /** An entity is seen unless its eyes are inside a solid block. */
    @Override
    public boolean canSee(Entity entity) {
        return !this.isSolid(BlockPos.containing(entity.getX(), entity.getEyeY(), entity.getZ()));
    }

    /** Whether the block at pos is loaded (always, here) and open for the entity. */
    public boolean loadChunkAndCheck(BlockPos pos, Entity entity) {
        return !this.isSolid(pos);
    }

    /** Day is the first half of each 24000-tick day. */
    public boolean isDay() {
        return this.gameTime % 24000L < 12000L;
    }

    public boolean isRestricted(BlockPos pos) {
        return this.canSeeSky(pos);
    }

    /** Whether pos is open to the sky: no solid block stands above it. */
    public boolean canSeeSky(BlockPos pos) {
        return this.solid.entrySet().stream().noneMatch(e -> e.getValue() && e.getKey().getX() == pos.getX() && e.getKey().getZ() == pos.getZ() && e.getKey().getY() > pos.getY());
    }

    /** Whether the entity's two blocks are open. */
    public boolean hasSpaceFor(Entity entity) {
        return !this.isSolid(entity.blockPosition()) && !this.isSolid(entity.blockPosition().above());
    }

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    /** The block set at pos; else stone where solid and air where open. */
    public BlockState getBlockState(BlockPos pos) {
        return this.blocks.getOrDefault(pos, this.isSolid(pos) ? new BlockState("stone") : BlockState.AIR);
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        this.blocks.put(pos.immutable(), state);
        return true;
    }

    /** Turns the block to air; with drop, the block falls as an item. */
    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = this.getBlockState(pos);
        this.setBlockAndUpdate(pos, BlockState.AIR);
        if (drop) {
            this.addFreshEntity(new ItemEntity(this, pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, new ItemStack(new Item(state.getBlock().name()))));
        }
        return true;
    }

    public void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) {
        this.events.add(event.name() + " " + pos);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.sounds.add(sound.name());
    }

    public void playSound(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.sounds.add(sound.name());
    }

    public RandomSource getRandom() {
        return this.random;
    }
}
