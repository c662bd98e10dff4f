/* Stand-in for the host game: the sniffer mob. */
package unnamed;

import com.google.gson.JsonNull;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.JsonOps;

import java.util.Optional;

public class cqm extends cnd {
    public enum a { IDLING, FEELING_HAPPY, SCENTING, SNIFFING, SEARCHING, DIGGING, RISING }
    public a state = a.IDLING;
    public int drops;
    public boolean inWater;
    public boolean ridden;
    private final ccl<cqm> brain = ccl.<cqm>a(SnifferBrain.MEMORY_TYPES, SnifferBrain.SENSOR_TYPES).a(new Dynamic<>(JsonOps.INSTANCE, JsonNull.INSTANCE));

    public cqm(cat<?> type, doc level) { super(type, level); SnifferBrain.makeBrain(this.brain()); }

    public cqm a(a state) { this.state = state; return this; }
    public void x(boolean drop) { if (drop) { ++this.drops; } }
    public boolean t() { return this.inWater; }
    @Override
    public boolean gH() { return !this.t(); }
    public boolean gK() { return this.ai().a_(this.pos.e()).b(); }
    public boolean gR() { return this.ridden; }

    /** Nearest block in the level, one below ground, within 8 blocks, that can be dug. */
    public Optional<jb> gJ() {
        jb best = null;
        for (jb p : this.ai().blocks.keySet()) {
            if (this.ai().a_(p).b() && Math.abs(p.x - this.pos.x) <= 8 && Math.abs(p.z - this.pos.z) <= 8
                && (best == null || p.distSqr(this.pos) < best.distSqr(this.pos))) {
                best = p;
            }
        }
        return Optional.ofNullable(best).map(jb::above);
    }
    @Override public ccl<?> ej() { return this.brain; }
    public ccl<cqm> brain() { return this.brain; }
    @Override protected void a(auo level) { this.brain().tick(level, this); SnifferBrain.updateActivity(this); }
}
