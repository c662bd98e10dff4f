/* Stand-in for the host game: a biome's generation settings, a record of the features and carvers added. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public record dwc(List<String> features, List<String> carvers) {
    public static final class a {
        final List<String> features = new ArrayList<>();
        final List<String> carvers = new ArrayList<>();
        public a(jg<fdf> placedFeatures, jg<evh<?>> carvers) { }
        public a a(esz.a step, Object feature) { features.add(step + " " + feature); return this; }
        public a a(qt carver) { carvers.add(String.valueOf(carver)); return this; }
        public dwc a() { return new dwc(List.copyOf(features), List.copyOf(carvers)); }
    }
}
