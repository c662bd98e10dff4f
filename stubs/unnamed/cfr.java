/* Stand-in for the host game: a behaviour that drops the attack target (cko.p) when a test says so. */
package unnamed;

import java.util.Map;
import java.util.function.Predicate;

public final class cfr {
    private cfr() { }
    public static <E extends cbl> ccc<E> a(Predicate<cbl> stopWhen) {
        return new cdc<E>(Map.of(cko.p, ckp.VALUE_PRESENT), 1) {
            @Override protected boolean a(auo level, E entity) { return stopWhen.test(entity.ej().c(cko.p).get()); }
            @Override protected void d(auo level, E entity, long time) { entity.ej().b(cko.p); }
        };
    }
}
