/* Stand-in for the host game: a look-at-target behavior. */
package unnamed;

import java.util.Map;

public class cem<E extends cbl> extends cdc<E> {
    public cem(int min, int max) { super(Map.of(), min, max); }
    @Override protected boolean a(auo level, E entity, long time) { return true; }
    // Walks one block a tick towards the walk target and forgets the target once there.
    @Override protected void c(auo level, E entity, long time) {
        entity.ej().c(cko.n).ifPresent(target -> {
            jb to = target.a().b(), at = entity.dw();
            if (Math.max(Math.abs(to.x - at.x), Math.max(Math.abs(to.y - at.y), Math.abs(to.z - at.z))) <= target.closeEnough) {
                entity.ej().b(cko.n);
            } else {
                entity.pos = new jb(at.x + Integer.signum(to.x - at.x), at.y + Integer.signum(to.y - at.y), at.z + Integer.signum(to.z - at.z));
            }
        });
    }
}
