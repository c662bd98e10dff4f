/*
 * Stand-in for the host game: a behaviour that starts when its memory conditions hold and
 * canStart agrees, then ticks until canContinue fails or its drawn duration runs out.
 */
package unnamed;

import java.util.Map;

public abstract class Behavior<E extends LivingEntity> implements BehaviorControl<E> {
    private final Map<MemoryModuleType<?>, MemoryStatus> entryCondition;
    private final int minDuration;
    private final int maxDuration;
    private Status status = Status.STOPPED;
    private long endTimestamp;

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition) {
        this(entryCondition, 60);
    }

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int duration) {
        this(entryCondition, duration, duration);
    }

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int minDuration, int maxDuration) {
        this.entryCondition = entryCondition;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public final boolean tryStart(ServerLevel level, E entity, long gameTime) {
        if (!entity.getBrain().checkMemories(this.entryCondition) || !this.canStart(level, entity)) {
            return false;
        }
        this.status = Status.RUNNING;
        this.endTimestamp = gameTime + this.minDuration + level.getRandom().nextInt(this.maxDuration + 1 - this.minDuration);
        this.start(level, entity, gameTime);
        return true;
    }

    @Override
    public final void tickOrStop(ServerLevel level, E entity, long gameTime) {
        if (!this.isTimedOut(gameTime) && this.canContinue(level, entity, gameTime)) {
            this.tick(level, entity, gameTime);
        } else {
            this.doStop(level, entity, gameTime);
        }
    }

    @Override
    public final void doStop(ServerLevel level, E entity, long gameTime) {
        this.status = Status.STOPPED;
        this.stop(level, entity, gameTime);
    }

    protected boolean canStart(ServerLevel level, E entity) {
        return true;
    }

    protected boolean canContinue(ServerLevel level, E entity, long gameTime) {
        return false;
    }

    protected void start(ServerLevel level, E entity, long gameTime) {
    }

    protected void tick(ServerLevel level, E entity, long gameTime) {
    }

    protected void stop(ServerLevel level, E entity, long gameTime) {
    }

    protected boolean isTimedOut(long gameTime) {
        return gameTime > this.endTimestamp;
    }

    public enum Status {
        STOPPED,
        RUNNING
    }
}
