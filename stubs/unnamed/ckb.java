/* Stand-in for the host game: nearest attackable target goal. */
package unnamed;

public class ckb<T extends cbl> extends cjj {
    public interface Selector { boolean test(auo level, cvz target); }
    public final Class<T> targetType;
    public final Selector selector;
    public ckb(cbl mob, Class<T> type, int interval, boolean see, boolean reach, Selector selector) {
        super(mob);
        this.targetType = type;
        this.selector = selector;
    }
    // Takes the nearest entity of the type within follow range that the selector accepts.
    @Override public void tick() {
        if (this.mob.e() == null && this.mob.ai() instanceof auo level) {
            double range = this.mob.i(ccr.n);
            level.entities.stream().filter(e -> this.targetType.isInstance(e) && e instanceof cvz p && this.selector.test(level, p)
                    && e.dw().distSqr(this.mob.dw()) <= range * range)
                .min((x, y) -> Double.compare(x.dw().distSqr(this.mob.dw()), y.dw().distSqr(this.mob.dw()))).ifPresent(this.mob::g);
        }
    }
}
