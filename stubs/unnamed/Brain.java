/*
 * Stand-in for the host game: a mob's memories, each registered up front and optionally expiring,
 * and the behaviours it runs each tick against them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Optional<Memory>> memories = new LinkedHashMap<>();
    private final List<BehaviorControl<? super E>> behaviors = new ArrayList<>();

    public Brain(Collection<? extends MemoryModuleType<?>> memoryTypes) {
        memoryTypes.forEach(type -> this.memories.put(type, Optional.empty()));
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) {
        // An unregistered memory gives an empty Optional here, while the game throws
        // IllegalStateException when one is fetched.
        return this.memories.getOrDefault(type, Optional.empty()).map(memory -> (U) memory.value());
    }

    public <U> void setMemory(MemoryModuleType<U> type, U value) {
        this.setMemoryWithExpiry(type, value, Long.MAX_VALUE);
    }

    /** Keeps the value for the given number of ticks; an unregistered memory is ignored. */
    public <U> void setMemoryWithExpiry(MemoryModuleType<U> type, U value, long ticks) {
        if (this.memories.containsKey(type)) {
            this.memories.put(type, Optional.ofNullable(value).map(v -> new Memory(v, ticks)));
        }
    }

    public <U> void eraseMemory(MemoryModuleType<U> type) {
        this.setMemory(type, null);
    }

    public boolean hasMemoryValue(MemoryModuleType<?> type) {
        return this.checkMemory(type, MemoryStatus.VALUE_PRESENT);
    }

    public boolean checkMemory(MemoryModuleType<?> type, MemoryStatus status) {
        Optional<Memory> memory = this.memories.get(type);
        return memory != null && (status == MemoryStatus.REGISTERED || memory.isPresent() == (status == MemoryStatus.VALUE_PRESENT));
    }

    public boolean checkMemories(Map<MemoryModuleType<?>, MemoryStatus> conditions) {
        return conditions.entrySet().stream().allMatch(entry -> this.checkMemory(entry.getKey(), entry.getValue()));
    }

    public void addBehavior(BehaviorControl<? super E> behavior) {
        this.behaviors.add(behavior);
    }

    /**
     * Counts every expiring memory down, forgetting it at zero, stops the running behaviours of
     * inactive activities, then starts or ticks each behaviour of no activity or the active one.
     */
    public void tick(ServerLevel level, E entity) {
        // No sensors run here, while the game's brain ticks its sensors each tick before it starts
        // and ticks behaviours.
        this.memories.replaceAll((type, memory) -> memory.filter(m -> m.ticksLeft() > 1).map(Memory::countDown));
        long gameTime = level.getGameTime();
        this.activities.forEach((activity, behaviors) -> behaviors.stream().filter(behavior -> activity != this.activity && behavior.getStatus() == Behavior.Status.RUNNING)
                .forEach(behavior -> behavior.doStop(level, entity, gameTime)));
        List<BehaviorControl<? super E>> running = new ArrayList<>(this.behaviors);
        running.addAll(this.activities.getOrDefault(this.activity, List.of()));
        for (BehaviorControl<? super E> behavior : running) {
            if (behavior.getStatus() == Behavior.Status.RUNNING) {
                behavior.tickOrStop(level, entity, gameTime);
            } else {
                behavior.tryStart(level, entity, gameTime);
            }
        }
    }

    private record Memory(Object value, long ticksLeft) {
        Memory countDown() {
            return this.ticksLeft == Long.MAX_VALUE ? this : new Memory(this.value, this.ticksLeft - 1);
        }
    }

    /**
     * Only one activity can be active here, while the game keeps a set of active activities that
     * includes the core ones.
     */
    private Activity activity;

    public Optional<Activity> getActiveActivity() {
        return Optional.ofNullable(this.activity);
    }

    public boolean isActive(Activity activity) {
        return this.activity == activity;
    }

    public void setActiveActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean hasMemory(MemoryModuleType<?> type) {
        return this.hasMemoryValue(type);
    }

    private final Map<Activity, List<BehaviorControl<? super E>>> activities = new LinkedHashMap<>();

    public void addActivity(Activity activity, List<BehaviorControl<? super E>> behaviors) {
        this.activities.put(activity, behaviors);
    }
}
