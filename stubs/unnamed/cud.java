/* Stand-in for the host game: the breeze's slide in a fight, to a point beside its attack target. */
package unnamed;

@SuppressWarnings("rawtypes")
public class cud extends cem {
    public cud() { super(20, 40); }
    @Override protected boolean a(auo level, cbl mob) {
        return mob.ej().a(cko.p) && !mob.ej().a(cko.aY) && !mob.ej().a(cko.n) && !mob.ej().a(cko.bd);
    }
    @Override protected void d(auo level, cbn mob, long time) {
        fkq target = mob.U().dw();
        double angle = mob.ed().i() * 2 * Math.PI;
        mob.ej().a(cko.n, new ckr(new fkq(target.g + 5 * Math.cos(angle), target.h, target.i + 5 * Math.sin(angle)), 0.6F, 1));
        super.d(level, mob, time);
        mob.a(azs.cN);
        mob.b(cbx.SLIDING);
    }
    @Override protected void b(auo level, cbn mob, long time) {
        super.b(level, mob, time);
        mob.b(cbx.STANDING);
        mob.ej().a(cko.aY, bed.INSTANCE, 20L);
    }
}
