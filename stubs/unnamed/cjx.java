/* Stand-in for the host game: melee attack goal. */
package unnamed;

public class cjx extends Goal {
    public cjx(cbl mob, double speed, boolean follow) { super(mob); }
}
