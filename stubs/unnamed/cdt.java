/* Stand-in for the host game: a set of environment attributes. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public record cdt(Map<cdx<?>, Object> values) {
    public static a a() { return new a(); }

    public static final class a {
        private final Map<cdx<?>, Object> values = new LinkedHashMap<>();
        public <T> a a(cdx<T> key, T value) { values.put(key, value); return this; }
        public cdt a() { return new cdt(Map.copyOf(values)); }
    }
}
