/* Stand-in for the host game: a mob with a brain, a synced pose, health, motion and a tick. */
package unnamed;

import com.google.gson.JsonNull;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.JsonOps;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Motion is a simplified pass run after the AI step on each server tick, and synced data is a
 * plain map with no client syncing.
 */
public class cbn extends cbt {
    public static final double GRAVITY = 0.08;
    protected static final als<cbx> aE = new als<>();
    private final Map<als<?>, Object> data = new HashMap<>();
    public final Set<bzp> effects = new HashSet<>();
    private ccl<?> brain;
    private float health = Float.NaN;
    public int at;
    public float bs;
    protected int cd;
    public fkq velocity = new fkq(0, 0, 0);
    public boolean onGround;
    public boolean discardFriction;
    public boolean invisible;
    public boolean invulnerable;
    public double fallDistance;

    public cbn(cat<?> type, doc level) { super(type, level); }

    public static ccq.a I() { return new ccq.a().a(ccr.t, 20.0D).a(ccr.n, 16.0D); }

    protected ccl<?> a(Dynamic<?> dynamic) { return this.ek().a(dynamic); }
    protected ccl.b<?> ek() { return ccl.a(List.of(), List.of()); }
    @Override public ccl<?> ej() {
        if (this.brain == null) {
            this.brain = this.a(new Dynamic<>(JsonOps.INSTANCE, JsonNull.INSTANCE));
        }
        return this.brain;
    }

    /** Sets synced data; a change is handed to a(als). */
    public <T> void set(als<T> key, T value) {
        if (!value.equals(this.data.put(key, value))) {
            this.a(key);
        }
    }
    public void a(als<?> key) { }
    public cbx ax() { return (cbx) this.data.getOrDefault(aE, cbx.STANDING); }
    public void b(cbx pose) { this.set(aE, pose); }

    public bdd ed() { return this.as; }
    public cat<?> aq() { return this.type; }
    public cbl U() { return this.ej().c(cko.p).orElse(null); }
    public void a(azr sound) { this.a(sound, 1.0F, 1.0F); }
    public azt dp() { return azt.NEUTRAL; }
    public void X() { if (this.p() != null) { this.a(this.p(), 1.0F, 1.0F); } }
    public int gh() { return 40; }
    public int gj() { return 10; }
    protected void ag() { }
    public boolean a(cat<?> type) { return true; }
    protected cak.d bk() { return cak.d.ALL; }
    public cwv a(cwu projectile) { return cwv.a; }

    public double dD() { return this.dw().g; }
    public double dF() { return this.dw().h; }
    public double dJ() { return this.dw().i; }
    public jb dy() { fkq v = this.dw(); return new jb(v.x, v.y, v.z); }
    public efy dz() { return this.ai().a_(this.dy()); }
    public efy by() { return this.ai().a_(this.dy().e()); }
    public fkq dB() { return this.velocity; }
    public void k(fkq velocity) { this.velocity = velocity; }
    public void r(boolean discard) { this.discardFriction = discard; }
    public void v(float bodyRot) { this.bu = bodyRot; }
    public void a(ex.a anchor, fkq target) {
        fkq v = this.dw();
        this.bs = (float) Math.toDegrees(Math.atan2(v.g - target.g, target.i - v.i));
    }
    public boolean cd() { return this.invisible; }
    public float du() { return this.e(this.ax()).height(); }
    public double cX() { return this.e(this.ax()).eye(); }
    public double ds() { return this.du(); }
    public boolean d(bzp effect) { return this.effects.contains(effect); }
    public float fp() { return this.d(bzp.h) ? 0.1F : 0.0F; }
    public boolean aL() { return this.dz().a(drj.WATER); }
    public boolean bn() { return this.onGround; }

    public float health() { return Float.isNaN(this.health) ? (float) this.i(ccr.t) : this.health; }
    public boolean a(auo level, byy source) { return this.invulnerable; }
    /** Takes damage unless invulnerable to the source, and remembers the source (cko.y) for 100 ticks. */
    public boolean hurt(auo level, byy source, float amount) {
        if (this.a(level, source)) {
            return false;
        }
        // No invulnerability window after a hit and no death: every accepted hit takes the full
        // amount, and health can fall below zero.
        this.health = this.health() - amount;
        this.ej().a(cko.y, source, 100L);
        this.a(this.e(source), 1.0F, 1.0F);
        return true;
    }
    /** Fall damage: one point per block past three. */
    public boolean a(double fallDistance, float multiplier, byy source) {
        int damage = (int) Math.ceil((fallDistance - 3.0) * multiplier);
        return damage > 0 && this.ai() instanceof auo level && this.hurt(level, source, damage);
    }

    /** Steers toward a walk target; true once within its close-enough distance. */
    public boolean walk(ckr target) {
        // Moves straight at the target across the ground with no pathfinding; speed 1 with an
        // attribute value of 0.25 sets 0.25 blocks per tick before friction.
        fkq to = fkq.c(target.a().b()), v = this.dw();
        double dx = to.g - v.g, dz = to.i - v.i, dist = Math.sqrt(dx * dx + dz * dz);
        if (dist <= target.closeEnough + 0.5) {
            return true;
        }
        double speed = target.speed * this.i(ccr.w) / dist;
        this.velocity = new fkq(dx * speed, this.velocity.h, dz * speed);
        this.a(ex.a.FEET, to);
        return false;
    }

    /** One tick: on a server level the AI step, then gravity, motion and block collisions. */
    public void g() {
        ++this.at;
        if (this.ai() instanceof auo level && !level.D_()) {
            this.a(level);
            this.move();
        }
    }

    private void move() {
        fkq v = this.dw();
        double vx = this.velocity.g, vy = this.velocity.h - GRAVITY, vz = this.velocity.i, y = v.h + vy;
        // A fall lands on top of the highest solid block between the feet's block and the one it ends in.
        int floor = (int) Math.floor(v.h);
        while (vy < 0 && floor >= Math.floor(y) && !this.ai().solid(new jb(v.x, floor, v.z))) {
            floor--;
        }
        boolean landed = vy < 0 && floor >= Math.floor(y);
        if (landed) {
            y = floor + 1;
            vy = 0;
        } else if (vy > 0 && this.ai().solid(new jb(v.x, (int) Math.floor(y + this.du()), v.z))) {
            y = v.h;
            vy = 0;
        }
        // Collision checks only the two blocks at the entity's centre point, not its whole box as
        // the host game does.
        vx = this.blocked(v.g + vx, y, v.i) ? 0 : vx;
        vz = this.blocked(v.g + vx, y, v.i + vz) ? 0 : vz;
        this.pos = new fkq(v.g + vx, y, v.i + vz);
        if (landed && this.fallDistance > 0) {
            this.a(this.fallDistance, 1.0F, new byy(null));
        }
        this.fallDistance = landed ? 0 : this.fallDistance - Math.min(vy, 0);
        this.onGround = landed;
        double friction = this.discardFriction ? 1.0 : landed ? 0.546 : 0.91;
        this.velocity = new fkq(vx * friction, this.discardFriction ? vy : vy * 0.98, vz * friction);
    }

    private boolean blocked(double x, double y, double z) {
        jb feet = new jb((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        return this.ai().solid(feet) || this.ai().solid(feet.above());
    }
}
