/* Stand-in for the host game: random stroll goal. */
package unnamed;

public class cjv extends Goal {
    public cjv(cbl mob, double speed) { super(mob); }
}
