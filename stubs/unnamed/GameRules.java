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
}
