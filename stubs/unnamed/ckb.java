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
}
