/* Stand-in for the host game: attribute suppliers. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class ccq {
    public static class a {
        public final Map<ccr, Double> values = new LinkedHashMap<>();
        public a a(ccr key, double value) { this.values.put(key, value); return this; }
    }
}
