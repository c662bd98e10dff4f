/* Stand-in for the host game: random stroll goal. */
package unnamed;

public class cjv extends cjj {
    public cjv(cbl mob, double speed) { super(mob); }
}
