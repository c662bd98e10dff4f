/* Stand-in for the host game: an axis-aligned box. */
package unnamed;

public class fkl {
    public final double x0, y0, z0, x1, y1, z1;
    public fkl(double x0, double y0, double z0, double x1, double y1, double z1) {
        this.x0 = x0; this.y0 = y0; this.z0 = z0; this.x1 = x1; this.y1 = y1; this.z1 = z1;
    }
    public static fkl a(jb p) { return new fkl(p.x, p.y, p.z, p.x + 1, p.y + 1, p.z + 1); }
    public fkl c(double x, double y, double z) { return new fkl(x0 - x, y0 - y, z0 - z, x1 + x, y1 + y, z1 + z); }
    public boolean contains(jb p) { return p.x + 1 > x0 && p.x < x1 && p.y + 1 > y0 && p.y < y1 && p.z + 1 > z0 && p.z < z1; }
    public fkq f() { return new fkq((x0 + x1) / 2, (y0 + y1) / 2, (z0 + z1) / 2); }
}
