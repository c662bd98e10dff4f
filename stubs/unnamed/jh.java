/* Stand-in for the host game: a direction. */
package unnamed;

public enum jh {
    DOWN(0, -1, 0), UP(0, 1, 0);
    public final int x;
    public final int y;
    public final int z;
    jh(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
}
