/* Stand-in for the host game: reset anger goal. */
package unnamed;

public class ckh extends Goal {
    public ckh(cbl mob, boolean reset) { super(mob); }
}
