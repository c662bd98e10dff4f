/* Stand-in for the host game: a walk-to-target behavior. */
package unnamed;

import java.util.Map;

public class cem<E extends cbl> extends cdc<E> {
    public cem(int min, int max) { super(Map.of(), min, max); }
    @Override protected boolean a(auo level, E entity, long time) { return true; }
    // Mobs that move (cbn) follow the walk target (cko.n) while this runs; stop drops it.
    @Override protected boolean a(auo level, E entity) { return !(entity instanceof cbn) || entity.ej().a(cko.n); }
    @Override protected void d(auo level, E entity, long time) { if (entity instanceof cbn mob) { this.d(level, mob, time); } }
    @Override protected void c(auo level, E entity, long time) {
        if (entity instanceof cbn mob) {
            this.c(level, mob, time);
        } else {
            // Other mobs walk one block a tick towards the walk target and forget the target once there.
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
    @Override protected void b(auo level, E entity, long time) { if (entity instanceof cbn mob) { this.b(level, mob, time); } }
    protected void d(auo level, cbn mob, long time) { mob.ej().c(cko.n).ifPresent(mob::walk); }
    protected void c(auo level, cbn mob, long time) { if (mob.ej().c(cko.n).filter(mob::walk).isPresent()) { mob.ej().b(cko.n); } }
    protected void b(auo level, cbn mob, long time) { mob.ej().b(cko.n); }
}
