/* Stand-in for the host game's game rules: named rule values. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void set(String rule, String value) {
        this.values.put(rule, value);
    }

    public Map<String, String> values() {
        return this.values;
    }

    public static final BooleanRule FORGIVE_DEAD_PLAYERS = new BooleanRule("forgiveDeadPlayers", true);

    /** The rule's set value, or its default while unset. */
    public boolean get(BooleanRule rule) {
        return Boolean.parseBoolean(this.values.getOrDefault(rule.name(), String.valueOf(rule.defaultValue())));
    }

    public record BooleanRule(String name, boolean defaultValue) {
    }

    public static final BooleanRule MOB_GRIEFING = new BooleanRule("mobGriefing", true);
}
