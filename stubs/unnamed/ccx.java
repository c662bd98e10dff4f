/* Stand-in for the host game: a panic behavior. */
package unnamed;

import java.util.Map;

public class ccx<E extends cbt> extends cdc<E> {
    public final float speed;
    /**
     * The speed is stored but nothing sets a walk target to flee, as the host game's panic does.
     */
    public ccx(float speed) { super(Map.of(cko.h, ckp.VALUE_PRESENT), 100, 120); this.speed = speed; }
    @Override protected boolean a(auo level, E entity, long time) { return entity.ej().c(cko.h).isPresent(); }
    @Override protected void b(auo level, E entity, long time) { entity.ej().b(cko.h); }
}
