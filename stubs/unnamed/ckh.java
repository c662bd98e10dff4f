/* Stand-in for the host game: reset anger goal. */
package unnamed;

public class ckh extends cjj {
    public ckh(cbl mob, boolean reset) { super(mob); }
}
