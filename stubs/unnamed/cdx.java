/* Stand-in for the host game: a typed environment attribute key. */
package unnamed;

public record cdx<T>(String name) {
    public static final cdx<Integer> a = new cdx<>("a");
    public static final cdx<Integer> f = new cdx<>("f");
    public static final cdx<cee> h = new cdx<>("h");
    public static final cdx<Integer> i = new cdx<>("i");
    public static final cdx<cdq> n = new cdx<>("n");
    public static final cdx<Float> o = new cdx<>("o");
    public static final cdx<Boolean> w = new cdx<>("w");
    public static final cdx<Boolean> y = new cdx<>("y");
}
