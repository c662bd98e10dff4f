/* Stand-in for the host game: background music, a record of its sound. */
package unnamed;

public record cdq(Object sound) {
    public static final cdq a = new cdq(null);

    public static final class b {
        private b() { }
        public static cdq a(bcy sound) { return new cdq(sound); }
    }
}
