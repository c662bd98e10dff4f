/* Stand-in for the host game: a memory countdown behavior. */
package unnamed;

import java.util.Map;

public class cdi<E extends cbl> extends cdc<E> {
    private final cko<Integer> key;
    public cdi(cko<Integer> key) { super(Map.of(key, ckp.VALUE_PRESENT), 0); this.key = key; }
    @Override protected void d(auo level, E entity, long time) {
        int left = entity.ej().c(this.key).orElse(0) - 1;
        if (left <= 0) { entity.ej().b(this.key); } else { entity.ej().a(this.key, left); }
    }
}
