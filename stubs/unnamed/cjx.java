/* Stand-in for the host game: melee attack goal. */
package unnamed;

public class cjx extends cjj {
    public cjx(cbl mob, double speed, boolean follow) { super(mob); }
    // The attack goal keeps the mob aggressive while it has a target.
    @Override public void tick() { this.mob.setAggressive(this.mob.e() != null); }
}
