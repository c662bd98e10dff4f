/* Stand-in for the host game: walk-around-home behaviors. */
package unnamed;

import java.util.Map;

public final class ceu {
    private ceu() { }
    public static cdc<cbt> a(float speed) {
        return new cdc<>(Map.of(cko.n, ckp.VALUE_ABSENT), 1) {
            @Override protected void d(auo level, cbt entity, long time) {
                entity.ej().a(cko.n, new ckr(entity.dw(), speed, 1));
            }
        };
    }
}
