/* Stand-in for the host game: a biome's mob spawn settings, a record of the spawns added. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public record dwn(List<String> spawns, float creatureProbability) {
    public record c(cgk type, int min, int max) { }

    public static final class a {
        final List<String> spawns = new ArrayList<>();
        private float probability = 0.1F;
        public a a(chf category, int weight, c data) { spawns.add(category + " " + weight + " " + data); return this; }
        public a a(float value) { probability = value; return this; }
        public dwn a() { return new dwn(List.copyOf(spawns), probability); }
    }
}
