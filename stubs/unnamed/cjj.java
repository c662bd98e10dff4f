/* Stand-in for the host game: a goal base. */
package unnamed;

public class cjj {
    protected final cbl mob;
    public cjj(cbl mob) { this.mob = mob; }
    public void tick() { }
}
