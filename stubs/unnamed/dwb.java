/* Stand-in for the host game: a biome, a record of what its builder was given. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record dwb(boolean precipitation, float temperature, float downfall, d modifier, Map<cdx<?>, Object> attributes,
        dwh effects, dwn spawns, dwc generation) {
    public enum d { NONE, FROZEN }

    public static final class a {
        private boolean precipitation;
        private float temperature, downfall;
        private d modifier = d.NONE;
        private final Map<cdx<?>, Object> attributes = new LinkedHashMap<>();
        private dwh effects;
        private dwn spawns;
        private dwc generation;
        public a a(boolean value) { precipitation = value; return this; }
        public a a(float value) { temperature = value; return this; }
        public a b(float value) { downfall = value; return this; }
        public a a(d value) { modifier = value; return this; }
        public <T> a a(cdx<T> key, T value) { attributes.put(key, value); return this; }
        public <T> a a(cdx<T> key, T value, float amount) { attributes.put(key, List.of(value, amount)); return this; }
        public a a(cdt values) { attributes.putAll(values.values()); return this; }
        public a a(dwh value) { effects = value; return this; }
        public a a(dwn value) { spawns = value; return this; }
        public a a(dwc value) { generation = value; return this; }
        /**
         * Builds even when the effects, spawns or generation settings were never set, leaving them
         * null; the host game's biome builder throws when any of these is missing.
         */
        public dwb a() { return new dwb(precipitation, temperature, downfall, modifier, Map.copyOf(attributes), effects, spawns, generation); }
    }
}
