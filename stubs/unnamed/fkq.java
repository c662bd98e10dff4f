/* Stand-in for the host game: a vector (x g, y h, z i); as a block position it names the block it lies in. */
package unnamed;

public class fkq extends jb implements jv {
    public final double g;
    public final double h;
    public final double i;
    public fkq(double g, double h, double i) {
        super((int) Math.floor(g), (int) Math.floor(h), (int) Math.floor(i));
        this.g = g; this.h = h; this.i = i;
    }
    /** The unit vector for a pitch and a yaw in degrees. */
    public static fkq a(float pitch, float yaw) {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        return new fkq(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }
    /** The bottom centre of a block. */
    public static fkq c(jb p) { return new fkq(p.x + 0.5, p.y, p.z + 0.5); }
    public fkq e(fkq o) { return this.b(o.g, o.h, o.i); }
    public fkq b(double x, double y, double z) { return new fkq(g + x, h + y, i + z); }
    public fkq c(double s) { return new fkq(g * s, h * s, i * s); }
    public fkq a(jh dir, double d) { return this.b(dir.x * d, dir.y * d, dir.z * d); }
    public double f(fkq o) { double x = g - o.g, y = h - o.h, z = i - o.i; return Math.sqrt(x * x + y * y + z * z); }
    /** Whether o lies within a horizontal and a vertical distance. */
    public boolean a(fkq o, double horizontal, double vertical) {
        double x = g - o.g, z = i - o.i;
        return x * x + z * z < horizontal * horizontal && Math.abs(h - o.h) < vertical;
    }
    public fkq d() { double l = Math.sqrt(g * g + h * h + i * i); return l < 1.0E-4 ? new fkq(0, 0, 0) : this.c(1 / l); }
    @Override public String toString() { return String.format("(%.2f,%.2f,%.2f)", g, h, i); }
}
