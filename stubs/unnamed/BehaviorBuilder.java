/*
 * Stand-in for the host game: declares the memories a one-shot behaviour needs (present, absent or
 * only registered) and builds its trigger from accessors to them. The trigger runs only while
 * every declared memory is in the asked state.
 */
package unnamed;

import com.mojang.datafixers.kinds.OptionalBox;
import com.mojang.datafixers.util.Function3;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Each memory's asked state is kept in one map keyed by memory type, so a memory declared twice is
 * checked only in its last state. The game checks every declared condition on its own.
 */
public final class BehaviorBuilder<E extends LivingEntity, M> {
    private final Map<MemoryModuleType<?>, MemoryStatus> conditions;
    private final Function<Brain<?>, M> resolve;

    private BehaviorBuilder(Map<MemoryModuleType<?>, MemoryStatus> conditions, Function<Brain<?>, M> resolve) {
        this.conditions = conditions;
        this.resolve = resolve;
    }

    public static <E extends LivingEntity> OneShot<E> create(Function<Instance<E>, BehaviorBuilder<E, Trigger<E>>> definition) {
        BehaviorBuilder<E, Trigger<E>> built = definition.apply(new Instance<>());
        return new OneShot<>() {
            @Override
            public boolean trigger(ServerLevel level, E entity, long gameTime) {
                Brain<?> brain = entity.getBrain();
                return brain.checkMemories(built.conditions) && built.resolve.apply(brain).trigger(level, entity, gameTime);
            }
        };
    }

    private static <E extends LivingEntity, M> BehaviorBuilder<E, M> join(Function<Brain<?>, M> resolve, BehaviorBuilder<?, ?>... parts) {
        Map<MemoryModuleType<?>, MemoryStatus> conditions = new HashMap<>();
        for (BehaviorBuilder<?, ?> part : parts) {
            conditions.putAll(part.conditions);
        }
        return new BehaviorBuilder<>(conditions, resolve);
    }

    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    public interface Function5<T1, T2, T3, T4, T5, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }

    public static final class Instance<E extends LivingEntity> {
        private <F extends com.mojang.datafixers.kinds.K1, V> BehaviorBuilder<E, MemoryAccessor<F, V>> memory(MemoryModuleType<V> type, MemoryStatus status) {
            return new BehaviorBuilder<>(Map.of(type, status), brain -> new MemoryAccessor<>(brain, type));
        }

        public <V> BehaviorBuilder<E, MemoryAccessor<MemoryAccessor.Present, V>> present(MemoryModuleType<V> type) {
            return this.memory(type, MemoryStatus.VALUE_PRESENT);
        }

        public <V> BehaviorBuilder<E, MemoryAccessor<MemoryAccessor.Absent, V>> absent(MemoryModuleType<V> type) {
            return this.memory(type, MemoryStatus.VALUE_ABSENT);
        }

        public <V> BehaviorBuilder<E, MemoryAccessor<OptionalBox.Mu, V>> registered(MemoryModuleType<V> type) {
            return this.memory(type, MemoryStatus.REGISTERED);
        }

        public <V> V get(MemoryAccessor<MemoryAccessor.Present, V> accessor) {
            return accessor.value().orElseThrow();
        }

        public <V> Optional<V> tryGet(MemoryAccessor<OptionalBox.Mu, V> accessor) {
            return accessor.value();
        }

        public <T1> Group1<E, T1> group(BehaviorBuilder<E, T1> b1) {
            return new Group1<>(b1);
        }

        public <T1, T2> Group2<E, T1, T2> group(BehaviorBuilder<E, T1> b1, BehaviorBuilder<E, T2> b2) {
            return new Group2<>(b1, b2);
        }

        public <T1, T2, T3> Group3<E, T1, T2, T3> group(BehaviorBuilder<E, T1> b1, BehaviorBuilder<E, T2> b2, BehaviorBuilder<E, T3> b3) {
            return new Group3<>(b1, b2, b3);
        }

        public <T1, T2, T3, T4> Group4<E, T1, T2, T3, T4> group(BehaviorBuilder<E, T1> b1, BehaviorBuilder<E, T2> b2, BehaviorBuilder<E, T3> b3, BehaviorBuilder<E, T4> b4) {
            return new Group4<>(b1, b2, b3, b4);
        }

        public <T1, T2, T3, T4, T5> Group5<E, T1, T2, T3, T4, T5> group(BehaviorBuilder<E, T1> b1, BehaviorBuilder<E, T2> b2, BehaviorBuilder<E, T3> b3, BehaviorBuilder<E, T4> b4, BehaviorBuilder<E, T5> b5) {
            return new Group5<>(b1, b2, b3, b4, b5);
        }
    }

    public record Group1<E extends LivingEntity, T1>(BehaviorBuilder<E, T1> b1) {
        public BehaviorBuilder<E, Trigger<E>> apply(Instance<E> instance, Function<T1, Trigger<E>> body) {
            return join(brain -> body.apply(this.b1.resolve.apply(brain)), this.b1);
        }
    }

    public record Group2<E extends LivingEntity, T1, T2>(BehaviorBuilder<E, T1> b1, BehaviorBuilder<E, T2> b2) {
        public BehaviorBuilder<E, Trigger<E>> apply(Instance<E> instance, BiFunction<T1, T2, Trigger<E>> body) {
            return join(brain -> body.apply(this.b1.resolve.apply(brain), this.b2.resolve.apply(brain)), this.b1, this.b2);
        }
    }

    public record Group3<E extends LivingEntity, T1, T2, T3>(BehaviorBuilder<E, T1> b1, BehaviorBuilder<E, T2> b2, BehaviorBuilder<E, T3> b3) {
        public BehaviorBuilder<E, Trigger<E>> apply(Instance<E> instance, Function3<T1, T2, T3, Trigger<E>> body) {
            return join(brain -> body.apply(this.b1.resolve.apply(brain), this.b2.resolve.apply(brain), this.b3.resolve.apply(brain)), this.b1, this.b2, this.b3);
        }
    }

    public record Group4<E extends LivingEntity, T1, T2, T3, T4>(BehaviorBuilder<E, T1> b1, BehaviorBuilder<E, T2> b2, BehaviorBuilder<E, T3> b3, BehaviorBuilder<E, T4> b4) {
        public BehaviorBuilder<E, Trigger<E>> apply(Instance<E> instance, Function4<T1, T2, T3, T4, Trigger<E>> body) {
            return join(brain -> body.apply(this.b1.resolve.apply(brain), this.b2.resolve.apply(brain), this.b3.resolve.apply(brain), this.b4.resolve.apply(brain)), this.b1, this.b2, this.b3, this.b4);
        }
    }

    public record Group5<E extends LivingEntity, T1, T2, T3, T4, T5>(BehaviorBuilder<E, T1> b1, BehaviorBuilder<E, T2> b2, BehaviorBuilder<E, T3> b3, BehaviorBuilder<E, T4> b4, BehaviorBuilder<E, T5> b5) {
        public BehaviorBuilder<E, Trigger<E>> apply(Instance<E> instance, Function5<T1, T2, T3, T4, T5, Trigger<E>> body) {
            return join(brain -> body.apply(this.b1.resolve.apply(brain), this.b2.resolve.apply(brain), this.b3.resolve.apply(brain), this.b4.resolve.apply(brain), this.b5.resolve.apply(brain)), this.b1, this.b2, this.b3, this.b4, this.b5);
        }
    }
}
