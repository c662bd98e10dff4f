/* Stand-in for the host game: a behaviour that sets the attack target (cko.p) from a finder when none is set. */
package unnamed;

import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

public final class cfo {
    private cfo() { }
    public static <E extends cbl> ccc<E> a(BiFunction<auo, E, Optional<? extends cbl>> finder) {
        return new cdc<E>(Map.of(cko.p, ckp.VALUE_ABSENT), 1) {
            private cbl found;
            @Override protected boolean a(auo level, E entity) {
                this.found = finder.apply(level, entity).orElse(null);
                return this.found != null;
            }
            @Override protected void d(auo level, E entity, long time) { entity.ej().a(cko.p, this.found); }
        };
    }
}
