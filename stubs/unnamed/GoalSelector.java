/*
 * Stand-in for the host game: runs a mob's goals by priority. A lower number wins a flag from a
 * running goal with a higher one; goals that share no flag run side by side.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> holders = new EnumMap<>(Goal.Flag.class);
    private int tickCount;

    public void addGoal(int priority, Goal goal) {
        this.entries.add(new Entry(priority, goal));
    }

    public void tick() {
        for (Entry entry : this.entries) {
            if (entry.running && !entry.goal.canContinueToUse()) {
                this.stop(entry);
            }
        }
        for (Entry entry : this.entries) {
            // Any holder with a higher number gives up its flags here, while in the game a goal
            // whose isInterruptable returns false keeps them.
            if (!entry.running && entry.goal.getFlags().stream().allMatch(flag -> !this.holders.containsKey(flag) || this.holders.get(flag).priority > entry.priority) && entry.goal.canUse()) {
                for (Goal.Flag flag : entry.goal.getFlags()) {
                    Entry holder = this.holders.get(flag);
                    if (holder != null) {
                        this.stop(holder);
                    }
                    this.holders.put(flag, entry);
                }
                entry.running = true;
                entry.goal.start();
            }
        }
        this.tickCount++;
        for (Entry entry : this.entries) {
            if (entry.running && (entry.goal.requiresUpdateEveryTick() || this.tickCount % 2 == 0)) {
                entry.goal.tick();
            }
        }
    }

    private void stop(Entry entry) {
        entry.running = false;
        this.holders.values().removeIf(holder -> holder == entry);
        entry.goal.stop();
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
