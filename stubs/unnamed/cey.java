/* Stand-in for the host game: line-of-sight sensing. */
package unnamed;

public class cey {
    private final cbl owner;
    public cey(cbl owner) { this.owner = owner; }
    /** Whether the other is in the same level and a ray from eye to eye meets no solid block. */
    public boolean a(cbl other) {
        return other != null && other.ai() == this.owner.ai()
            && this.owner.ai().a(new dnj(eye(this.owner), eye(other), dnj.a.COLLIDER, dnj.b.NONE, this.owner)).d() == fko.a.MISS;
    }
    private static fkq eye(cbl entity) { return entity.dw().b(0, entity.e(cbx.STANDING).eye(), 0); }
}
