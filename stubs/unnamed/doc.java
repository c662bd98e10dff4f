/* Stand-in for the host game: a level. */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class doc implements dod {
    public final List<cbl> entities = new ArrayList<>();
    public final Map<jb, drj> blocks = new HashMap<>();
    public byd difficulty = byd.NORMAL;

    public <T extends cbl> List<T> a(Class<T> type, fkl box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (cbl e : this.entities) {
            if (type.isInstance(e) && box.contains(e.dw()) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    @Override public byd an() { return this.difficulty; }
    @Override public dtc a_(jb pos) { return new dtc(this.blocks.get(pos)); }
    @Override public boolean f(cbl entity) { return true; }
    @Override public boolean d(fkl box) {
        return this.blocks.keySet().stream().noneMatch(box::contains);
    }

    public boolean clientSide;
    public final List<azr> sounds = new ArrayList<>();
    public final List<lw> particles = new ArrayList<>();
    public boolean D_() { return this.clientSide; }
    public efy b_(jb pos) { return this.a_(pos); }
    public boolean solid(jb pos) { drj b = this.blocks.get(pos); return b != null && b != drj.WATER && b != drj.FIRE; }
    public void a(lw particle, double x, double y, double z, double dx, double dy, double dz) { this.particles.add(particle); }
    public void a(cak entity, azr sound, azt source, float volume, float pitch) { this.sounds.add(sound); }
    public void a(cvz player, cak entity, azr sound, azt source, float volume, float pitch) { this.sounds.add(sound); }

    /** Casts a ray block by block; hits the first solid block, at the face it enters. */
    public fko a(dnj clip) {
        // The ray's block and fluid modes and its entity are ignored, so only solid() decides a
        // hit, whereas the host game's ray cast goes by the block shape and fluid mode the ray
        // asks for.
        fkq from = clip.from();
        double[] o = {from.g, from.h, from.i}, d = {clip.to().g - o[0], clip.to().h - o[1], clip.to().i - o[2]};
        int[] p = {from.x, from.y, from.z}, step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int k = 0; k < 3; k++) {
            step[k] = d[k] > 0 ? 1 : -1;
            delta[k] = d[k] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / d[k]);
            next[k] = d[k] == 0 ? Double.POSITIVE_INFINITY : (d[k] > 0 ? p[k] + 1 - o[k] : o[k] - p[k]) * delta[k];
        }
        if (this.solid(from)) {
            return new fko(fko.a.BLOCK, from);
        }
        while (true) {
            int k = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            double t = next[k];
            if (t > 1) {
                return new fko(fko.a.MISS, clip.to());
            }
            p[k] += step[k];
            next[k] += delta[k];
            if (this.solid(new jb(p[0], p[1], p[2]))) {
                double[] hit = {o[0] + d[0] * t, o[1] + d[1] * t, o[2] + d[2] * t};
                hit[k] = step[k] > 0 ? p[k] : p[k] + 1;
                return new fko(fko.a.BLOCK, new fkq(hit[0], hit[1], hit[2]));
            }
        }
    }
}
