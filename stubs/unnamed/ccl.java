/* Stand-in for the host game: a mob brain. */
package unnamed;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class ccl<E extends cbl> {
    private final Map<cko<?>, Object> memories = new HashMap<>();
    private final Map<cko<?>, Long> expiries = new HashMap<>();
    private final Map<cxt, List<Pair<Integer, ccc<?>>>> behaviors = new LinkedHashMap<>();
    private final Map<cxt, Map<cko<?>, ckp>> requirements = new HashMap<>();
    private final List<clv<? super E>> sensors = new ArrayList<>();
    private Set<cxt> core = Set.of();
    private cxt fallback;
    public final Set<cxt> active = new HashSet<>();

    public void a(cxt activity, int priority, List<?> list) {
        List<Pair<Integer, ccc<?>>> entries = new ArrayList<>();
        for (Object behavior : list) {
            entries.add(Pair.of(priority++, (ccc<?>) behavior));
        }
        this.behaviors.put(activity, entries);
        this.requirements.put(activity, Map.of());
    }

    public void a(cxt activity, List<? extends Pair<Integer, ? extends ccc<?>>> list,
                  Set<? extends Pair<? extends cko<?>, ckp>> required) {
        List<Pair<Integer, ccc<?>>> entries = new ArrayList<>();
        list.forEach(p -> entries.add(Pair.of(p.getFirst(), p.getSecond())));
        entries.sort((x, y) -> Integer.compare(x.getFirst(), y.getFirst()));
        this.behaviors.put(activity, entries);
        Map<cko<?>, ckp> map = new HashMap<>();
        required.forEach(p -> map.put(p.getFirst(), p.getSecond()));
        this.requirements.put(activity, map);
    }

    public void a(Set<cxt> core) { this.core = core; }
    public void b(cxt activity) { this.fallback = activity; }
    public void f() { this.active.clear(); this.active.addAll(this.core); this.active.add(this.fallback); }

    /** The activity switch: the core activities and the first named one whose memory requirements hold; if none holds, nothing changes. */
    public void a(List<cxt> activities) {
        activities.stream().filter(a -> this.behaviors.containsKey(a) && this.a(this.requirements.get(a))).findFirst().ifPresent(chosen -> {
            this.active.clear();
            this.active.addAll(this.core);
            this.active.add(chosen);
        });
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> c(cko<U> key) { return Optional.ofNullable((U) this.memories.get(key)); }
    public <U> void a(cko<U> key, U value) { this.memories.put(key, value); this.expiries.remove(key); }
    public <U> void a(cko<U> key, U value, long ttl) { this.memories.put(key, value); this.expiries.put(key, ttl); }
    public void b(cko<?> key) { this.memories.remove(key); this.expiries.remove(key); }

    public boolean a(Map<? extends cko<?>, ckp> required) {
        for (Map.Entry<? extends cko<?>, ckp> e : required.entrySet()) {
            boolean present = this.memories.containsKey(e.getKey());
            if (e.getValue() == ckp.VALUE_PRESENT && !present || e.getValue() == ckp.VALUE_ABSENT && present) {
                return false;
            }
        }
        return true;
    }

    /** One brain step: expire memories, run the sensors, run the behaviors of the core and the active activity. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick(auo level, E entity) {
        long time = level.time;
        new ArrayList<>(this.expiries.keySet()).forEach(key -> {
            long left = this.expiries.get(key) - 1;
            if (left <= 0) { this.b(key); } else { this.expiries.put(key, left); }
        });
        // Every sensor runs on each tick here; in the host game each sensor runs only when its own
        // scan interval comes round.
        this.sensors.forEach(sensor -> sensor.a(level, entity));
        for (Map.Entry<cxt, List<Pair<Integer, ccc<?>>>> group : this.behaviors.entrySet()) {
            for (Pair<Integer, ccc<?>> p : group.getValue()) {
                ccc b = p.getSecond();
                if (b.running()) {
                    // Running behaviors of an activity that is no longer active are stopped here,
                    // unlike the host game, which keeps ticking every running behavior until it
                    // stops on its own.
                    if (this.active.contains(group.getKey())) { b.tickOrStop(level, entity, time); }
                    else { b.doStop(level, entity, time); }
                } else if (this.active.contains(group.getKey())) {
                    b.tryStart(level, entity, time);
                }
            }
        }
    }

    public void a(cxt activity, List<? extends Pair<Integer, ? extends ccc<? super E>>> list) { this.a(activity, list, Set.of()); }
    public boolean a(cko<?> key) { return this.memories.containsKey(key); }
    public boolean a(cko<?> key, ckp state) { return this.a(Map.of(key, state)); }
    public void a(auo level, E entity) { this.tick(level, entity); }
    public static <E extends cbl> b<E> a(java.util.Collection<? extends cko<?>> memories, java.util.Collection<? extends clw<?>> sensors) { return new b<>(sensors); }

    /** Makes brains with the sensors of the given types (saved memories are not read back here). */
    public static final class b<E extends cbl> {
        private final java.util.Collection<? extends clw<?>> sensors;
        b(java.util.Collection<? extends clw<?>> sensors) { this.sensors = sensors; }
        @SuppressWarnings("unchecked")
        public ccl<E> a(com.mojang.serialization.Dynamic<?> dynamic) {
            ccl<E> brain = new ccl<>();
            this.sensors.forEach(type -> brain.sensors.add((clv<? super E>) type.a()));
            return brain;
        }
    }
}
