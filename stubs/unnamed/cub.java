/* Stand-in for the host game: the breeze's shot at an attack target it sees within 10 blocks. */
package unnamed;

import java.util.Map;

public class cub extends cdc<cbn> {
    public cub() {
        super(Map.of(cko.p, ckp.VALUE_PRESENT, cko.aY, ckp.VALUE_ABSENT, cko.n, ckp.VALUE_ABSENT, cko.bd, ckp.VALUE_ABSENT), 20);
    }
    @Override protected boolean a(auo level, cbn mob) { return mob.U().a(mob, 10.0) && sees(mob); }
    @Override protected boolean a(auo level, cbn mob, long time) { return true; }
    @Override protected void d(auo level, cbn mob, long time) {
        mob.ej().a(cko.aY, bed.INSTANCE, 20L);
        mob.b(cbx.SHOOTING);
    }
    /**
     * Only a sound is played here and no projectile is launched, unlike the host game's breeze
     * shot.
     */
    @Override protected void b(auo level, cbn mob, long time) {
        mob.b(cbx.STANDING);
        level.a(null, mob, azs.SHOOT, mob.dp(), 1.0F, 1.0F);
    }
    protected static boolean sees(cbn mob) {
        return mob.ai().a(new dnj(mob.dw().b(0, 1, 0), mob.U().dw().b(0, 1, 0), dnj.a.COLLIDER, dnj.b.NONE, mob)).d() == fko.a.MISS;
    }
}
