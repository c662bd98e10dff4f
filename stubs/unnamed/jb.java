/* Stand-in for the host game: a block position. */
package unnamed;

public class jb {
    public final int x;
    public final int y;
    public final int z;
    public jb(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public jb e() { return new jb(this.x, this.y - 1, this.z); }
    public jb above() { return new jb(this.x, this.y + 1, this.z); }
    public double distSqr(jb o) { double a = x - o.x, b = y - o.y, c = z - o.z; return a * a + b * b + c * c; }
    @Override public boolean equals(Object o) { return o instanceof jb p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (x * 31 + y) * 31 + z; }
    @Override public String toString() { return "(" + x + "," + y + "," + z + ")"; }
    public fkq b() { return new fkq(this.x + 0.5, this.y + 0.5, this.z + 0.5); }
    public jb b(int up) { return new jb(this.x, this.y + up, this.z); }
    public jb a(jh dir, int n) { return new jb(this.x + dir.x * n, this.y + dir.y * n, this.z + dir.z * n); }
    public static a a(jv position) { fkq v = (fkq) position; return new a(v.x, v.y, v.z); }

    /** A block position to be fixed by d(). */
    public static class a extends jb {
        public a(int x, int y, int z) { super(x, y, z); }
        public jb d() { return new jb(this.x, this.y, this.z); }
    }
}
