/*
 * Stand-in for the host game: a criterion trigger. It keeps each player's listening conditions and,
 * when triggered, fires every listener whose player predicate matches the player and whose
 * conditions pass the caller's test.
 */
package unnamed;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class AbstractTrigger<T extends TriggerInstance> {
    private final Map<ServerPlayer, List<Listener<T>>> listeners = new HashMap<>();

    public abstract Codec<T> getCodec();

    public Criterion<T> createCriterion(T conditions) {
        return new Criterion<>(this, conditions);
    }

    public void addPlayerListener(ServerPlayer player, T conditions, Runnable award) {
        this.listeners.computeIfAbsent(player, p -> new ArrayList<>()).add(new Listener<>(conditions, award));
    }

    protected void trigger(ServerPlayer player, Predicate<T> test) {
        LootContext context = EntityPredicates.createContext(player, player);
        List<Runnable> fired = new ArrayList<>();
        for (Listener<T> listener : this.listeners.getOrDefault(player, List.of())) {
            T conditions = listener.conditions();
            if (conditions.getPlayer().map(p -> p.matches(context)).orElse(true) && test.test(conditions)) {
                fired.add(listener.award());
            }
        }
        fired.forEach(Runnable::run);
    }

    private record Listener<T>(T conditions, Runnable award) {
    }
}
