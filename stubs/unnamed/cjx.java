/* Stand-in for the host game: melee attack goal. */
package unnamed;

public class cjx extends cjj {
    public cjx(cbl mob, double speed, boolean follow) { super(mob); }
}
