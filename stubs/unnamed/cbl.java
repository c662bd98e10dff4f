/* Stand-in for the host game: a living entity. */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A living entity cut down to plain fields: position, a random uuid, equipment and attributes in
 * maps, its own random and a brain.
 */
public class cbl extends cak {
    protected final bdd as = new bdd();
    protected final doc level;
    protected final cat<?> type;
    public jb pos = new jb(0, 0, 0);
    public UUID uuid = UUID.randomUUID();
    public final List<azr> sounds = new ArrayList<>();
    public final java.util.Map<cau, deb> equipment = new java.util.EnumMap<>(cau.class);
    private final java.util.Map<ccr, ccn> attributes = new java.util.HashMap<>();
    private final ccl<?> brain = new ccl<>();
    protected boolean baby;
    protected boolean aggressive;
    private cbl target;

    public cbl(cat<?> type, doc level) {
        this.type = type;
        this.level = level;
    }

    public void attributes(ccq.a builder) {
        builder.values.forEach((key, value) -> this.attributes.put(key, new ccn(value)));
    }

    public ccl<?> ej() { return this.brain; }
    public doc ai() { return this.level; }
    public fkq dw() { return this.pos instanceof fkq v ? v : fkq.c(this.pos); }
    public fkl cW() { return fkl.a(this.pos); }
    public boolean g_() { return this.baby; }
    public void setBaby(boolean baby) { this.baby = baby; }
    public boolean af_() { return this.aggressive; }
    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }
    public cbl e() { return this.target; }
    public void g(cbl target) { this.target = target; }
    public boolean t(cbl other) { return other != null && other.type == this.type && other != this; }
    public ccn h(ccr key) { return this.attributes.computeIfAbsent(key, k -> new ccn(k.base)); }
    public double i(ccr key) { return this.h(key).value(); }
    public float fl() { return 1.0F; }
    public float fm() { return 1.0F; }
    /**
     * Adds the sound to a list instead of playing it; volume and pitch are ignored.
     */
    public void a(azr sound, float volume, float pitch) { this.sounds.add(sound); }
    public can e(cbx pose) { return this.type.n(); }
    protected boolean gH() { return true; }
    protected void a(auo level) { }
    public boolean a(dof level) { return level.f(this) && level.d(this.cW()); }
    protected void a(ffa hit) { }
    protected void a(fey hit) { }
    protected void a_(ffa hit) { }
    protected void a(doc level, fey hit) { }
    protected azr p() { return null; }
    protected azr e(byy source) { return null; }
    protected azr f_() { return null; }
    protected void a(bdd random, bye difficulty) { }
    public void finalizeSpawn(bye difficulty) { this.a(this.as, difficulty); }
    protected void gO() { }
    public void a(cau slot, deb stack) { this.equipment.put(slot, stack); }
    public boolean g(deb stack) { return stack != null && !stack.isEmpty(); }
    public boolean a(auo level, cvz player) { return false; }
    public boolean c(auo level, deb stack) { return this.g(stack); }
    public void serverTick(auo level) { this.a(level); }
    public float bu;
    public boolean a(cak other, double distance) { return this.f(other) < distance; }
    public float f(cak other) { return (float) this.dw().f(other.dw()); }
}
