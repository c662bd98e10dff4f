/* Stand-in for the host game: line-of-sight sensing. */
package unnamed;

public class cey {
    private final cbl owner;
    public cey(cbl owner) { this.owner = owner; }
    public boolean a(cbl other) {
        return other != null && other.ai() == this.owner.ai();
    }
}
