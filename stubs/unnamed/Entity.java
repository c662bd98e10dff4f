/* Stand-in for the host game: an entity with an id, a position, motion and synced data, living in a level. */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.jspecify.annotations.Nullable;

public class Entity {
    /**
     * Every entity shares one eye height and one size here, while in the game they depend on the
     * entity's type and pose.
     */
    private static final double EYE_HEIGHT = 1.62D;
    static final double WIDTH = 0.6D;
    static final double HEIGHT = 1.8D;
    private static int nextId = 1;
    private final int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private boolean removed;
    private boolean silent;
    public int tickCount;
    public boolean hasImpulse;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    public void tick() {
        ++this.tickCount;
        if (this.remainingFireTicks > 0) {
            --this.remainingFireTicks;
        }
    }

    public int getId() {
        return this.id;
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public Level level() {
        return this.level;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public double getX() {
        return this.position.x;
    }

    public double getY() {
        return this.position.y;
    }

    public double getZ() {
        return this.position.z;
    }

    public void moveTo(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.moveTo(x, y, z);
        this.setYRot(yRot);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(this.getX(), this.getY(), this.getZ());
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public float getYRot() {
        return this.yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public double distanceToSqr(Entity other) {
        double dx = this.getX() - other.getX();
        double dy = this.getY() - other.getY();
        double dz = this.getZ() - other.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean isSilent() {
        return this.silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean isAlive() {
        return !this.removed;
    }

    public void discard() {
        this.removed = true;
    }

    public Vec3 position() {
        return this.position;
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public double getEyeY() {
        return this.getY() + EYE_HEIGHT;
    }

    public boolean closerThan(Entity other, double distance) {
        return this.position().closerThan(other.position(), distance);
    }

    public int getBlockX() {
        return this.blockPosition().getX();
    }

    public int getBlockY() {
        return this.blockPosition().getY();
    }

    public int getBlockZ() {
        return this.blockPosition().getZ();
    }

    public Vec3 getPositionVector() {
        return this.position();
    }

    public @Nullable Entity vehicle;

    public boolean isPassenger() {
        return this.vehicle != null;
    }

    public boolean isInWater() {
        // Only the block at the feet is tested here, while the game keeps a flag that it updates
        // each tick from fluid touching the whole box.
        return this.level().getBlockState(this.blockPosition()).is(FluidTags.WATER);
    }

    public boolean isInLava() {
        return this.level().getBlockState(this.blockPosition()).getBlock().name().equals("lava");
    }

    /** How deep the entity stands in the fluid: the blocks of it from its feet up. */
    public double getFluidHeight(TagKey fluid) {
        // Whole blocks are counted here, while the game measures how high the fluid rises over the
        // box as a fraction.
        int depth = 0;
        while (this.level().getBlockState(this.blockPosition().offset(0, depth, 0)).is(fluid)) {
            depth++;
        }
        return depth;
    }

    public double getFluidJumpThreshold() {
        return 0.4D;
    }

    public final List<Entity> passengers = new ArrayList<>();
    private int remainingFireTicks;

    public boolean startRiding(Entity vehicle, boolean force, boolean sendEvent) {
        // Riding always succeeds here with no checks, and the entity is not taken off an earlier
        // vehicle, while the game can refuse and return false.
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    /** Spawns an entity of the type where this one stands. */
    public Entity spawnAtLocation(ServerLevel level, EntityType<?> type) {
        // An entity of the type is spawned here, while the game's spawnAtLocation drops an item
        // entity of the given item.
        Entity entity = type.create(level, EntitySpawnReason.NATURAL);
        entity.moveTo(this.getX(), this.getY(), this.getZ());
        level.addFreshEntity(entity);
        return entity;
    }

    public boolean isOnFire() {
        return this.remainingFireTicks > 0;
    }

    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    /** Plays the sound from this entity, unless it is silent or there is none. */
    public void playSound(@Nullable SoundEvent sound, float volume, float pitch) {
        if (sound != null && !this.isSilent()) {
            this.level().playSound(null, this, sound, this.getSoundSource(), volume, pitch);
        }
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    /** The height at that share of the entity's height. */
    public double getY(double scale) {
        return this.getY() + HEIGHT * scale;
    }

    public double getZ(double scale) {
        return this.getZ() + WIDTH * scale;
    }

    public double getRandomX(double scale) {
        return this.getX() + WIDTH * (2.0D * this.random.nextDouble() - 1.0D) * scale;
    }

    public double getRandomY() {
        return this.getY(this.random.nextDouble());
    }

    public double getRandomZ(double scale) {
        return this.getZ() + WIDTH * (2.0D * this.random.nextDouble() - 1.0D) * scale;
    }

    /** The level direction the entity faces. */
    public Vec3 getViewVector(float partialTick) {
        // Pitch is ignored here and the vector is always level, while the game tilts it by the
        // pitch.
        double yaw = Math.toRadians(this.getYRot());
        return new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw));
    }

    public boolean isInWaterOrRain() {
        // Only water counts here, while the game also counts rain.
        return this.isInWater();
    }

    private boolean onGround;

    public boolean onGround() {
        return this.onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    /** Adds the input, scaled and turned to the entity's facing, to its motion. */
    public void moveRelative(float amount, Vec3 input) {
        Vec3 step = input.scale(amount);
        Vec3 forward = this.getViewVector(0.0F);
        this.setDeltaMovement(this.getDeltaMovement().add(step.z * forward.x - step.x * forward.z, step.y, step.z * forward.z + step.x * forward.x));
    }

    /** Moves by the vector: a solid block ahead stops the step sideways, and one below or above stops it up or down, landing on top when falling. */
    public void move(MoverType type, Vec3 by) {
        // Only the blocks at the feet are tested here, not the whole collision box that the game
        // sweeps.
        double x = this.getX() + by.x;
        double z = this.getZ() + by.z;
        if (this.level().isSolid(BlockPos.containing(x, this.getY(), z))) {
            x = this.getX();
            z = this.getZ();
        }
        double y = this.getY() + by.y;
        this.onGround = false;
        if (this.level().isSolid(BlockPos.containing(x, y, z))) {
            this.onGround = by.y < 0.0D;
            y = this.onGround ? Math.floor(y) + 1.0D : this.getY();
            this.setDeltaMovement(new Vec3(this.getDeltaMovement().x, 0.0D, this.getDeltaMovement().z));
        }
        this.setPos(x, y, z);
    }
}
