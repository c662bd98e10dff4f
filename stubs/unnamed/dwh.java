/* Stand-in for the host game: a biome's special effects, a record of the colours set. */
package unnamed;

public record dwh(Integer water, Integer fog, Integer foliage, Integer grass, b modifier) {
    public enum b { DARK_FOREST, SWAMP }

    public static final class a {
        private Integer water, fog, foliage, grass;
        private b modifier;
        public a a(int color) { water = color; return this; }
        public a b(int color) { fog = color; return this; }
        public a c(int color) { foliage = color; return this; }
        public a d(int color) { grass = color; return this; }
        public a a(b value) { modifier = value; return this; }
        public dwh a() { return new dwh(water, fog, foliage, grass, modifier); }
    }
}
