/* Stand-in for the host game: a memory type. */
package unnamed;

public class cko<T> {
    public static final cko<java.util.List<cbl>> o = new cko<>();
    public static final cko<ckr> n = new cko<>();
    public static final cko<java.util.List<cbl>> F = new cko<>();
    public static final cko<Object> u = new cko<>();
    public static final cko<Object> aa = new cko<>();
    public static final cko<jb> aU = new cko<>();
    public static final cko<Boolean> aV = new cko<>();
    public static final cko<Boolean> aW = new cko<>();
    public static final cko<bed> aJ = new cko<>();
    public static final cko<Object> aT = new cko<>();
    public static final cko<cbl> h = new cko<>();
    public static final cko<Object> s = new cko<>();
    public static final cko<cbl> P = new cko<>();
    public static final cko<Integer> Q = new cko<>();
    public static final cko<Object> S = new cko<>();
    public static final cko<cbl> C = new cko<>();
    public static final cko<cbl> p = new cko<>();
    public static final cko<bed> aX = new cko<>();
    public static final cko<bed> aY = new cko<>();
    public static final cko<Object> aZ = new cko<>();
    public static final cko<Object> ba = new cko<>();
    public static final cko<Object> bb = new cko<>();
    public static final cko<bed> bc = new cko<>();
    public static final cko<jb> bd = new cko<>();
    public static final cko<bed> be = new cko<>();
    public static final cko<byy> y = new cko<>();
    public static final cko<Object> z = new cko<>();

    /**
     * Names a memory by the public static field that holds it, or "memory" for any other instance;
     * the host game's memory types print their registry name instead.
     */
    @Override public String toString() {
        for (java.lang.reflect.Field f : cko.class.getFields()) {
            try {
                if (f.get(null) == this) {
                    return f.getName();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return "memory";
    }
}
