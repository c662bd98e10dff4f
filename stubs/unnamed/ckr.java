/* Stand-in for the host game: a walk target. */
package unnamed;

public class ckr {
    private final ceq target;
    public final float speed;
    public final int closeEnough;
    public ckr(jb pos, float speed, int closeEnough) {
        this.target = new ceq(pos);
        this.speed = speed;
        this.closeEnough = closeEnough;
    }
    public ceq a() { return this.target; }
}
