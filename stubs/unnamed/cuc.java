/* Stand-in for the host game: the breeze's shot when a block stands between it and its attack target. */
package unnamed;

public class cuc extends cub {
    @Override protected boolean a(auo level, cbn mob) { return mob.bn() && !sees(mob); }
}
