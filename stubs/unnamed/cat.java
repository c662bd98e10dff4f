/* Stand-in for the host game: an entity type. */
package unnamed;

/**
 * Each type holds only its size, with eye height at 0.85 of height, so 1.8 high gives 1.53.
 */
public class cat<T> {
    public static final cat<cvz> PLAYER = new cat<>(0.6F, 1.8F);
    public static final cat<Object> bn = new cat<>(1.9F, 1.75F);
    public static final cat<Object> bV = new cat<>(1.4F, 1.4F);
    public static final cat<Object> bW = new cat<>(0.6F, 1.8F);
    private final can dimensions;
    public cat(float width, float height) { this.dimensions = new can(width, height, height * 0.85F); }
    public can n() { return this.dimensions; }
    public static final cat<Breeze> BREEZE = new cat<>(0.6F, 1.77F);
    public static final cat<Object> u = new cat<>(0.3125F, 0.3125F);
    public static final cat<Object> bL = new cat<>(0.3125F, 0.3125F);
    public static final cat<Object> at = new cat<>(1.4F, 2.7F);
    public boolean a(bal tag) { return tag.types().contains(this); }
    public boolean a(efy state) { return state.a(drj.FIRE); }
}
