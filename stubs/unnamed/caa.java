/* Stand-in for the host game: an animation state, started at a tick or stopped. */
package unnamed;

public class caa {
    private int startTick = -1;
    public void a(int tick) { this.startTick = tick; }
    public void b(int tick) { if (!this.b()) { this.a(tick); } }
    public void a() { this.startTick = -1; }
    public boolean b() { return this.startTick >= 0; }
}
