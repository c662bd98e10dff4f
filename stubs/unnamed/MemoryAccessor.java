/*
 * Stand-in for the host game: one memory of one brain as a behaviour sees it. F tells what the
 * behaviour asked: Present (a value), Absent (none), or OptionalBox.Mu (only registered).
 */
package unnamed;

import com.mojang.datafixers.kinds.K1;

import java.util.Optional;

public final class MemoryAccessor<F extends K1, V> {
    private final Brain<?> brain;
    private final MemoryModuleType<V> type;

    MemoryAccessor(Brain<?> brain, MemoryModuleType<V> type) {
        this.brain = brain;
        this.type = type;
    }

    Optional<V> value() {
        return this.brain.getMemory(this.type);
    }

    public void set(V value) {
        this.brain.setMemory(this.type, value);
    }

    public void setWithExpiry(V value, long ticks) {
        this.brain.setMemoryWithExpiry(this.type, value, ticks);
    }

    public void setOrErase(Optional<V> value) {
        value.ifPresentOrElse(this::set, this::erase);
    }

    public void erase() {
        this.brain.eraseMemory(this.type);
    }

    public static final class Present implements K1 {
    }

    public static final class Absent implements K1 {
    }
}
