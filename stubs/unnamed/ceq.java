/* Stand-in for the host game: a position tracker. */
package unnamed;

public class ceq {
    private final jb pos;
    public ceq(jb pos) { this.pos = pos; }
    public jb b() { return this.pos; }
}
