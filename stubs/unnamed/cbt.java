/* Stand-in for the host game: a mob with goal selectors. */
package unnamed;

public class cbt extends cbl {
    protected final cjk ci = new cjk();
    protected final cjk cj = new cjk();
    public final java.util.Map<fda, Float> malus = new java.util.EnumMap<>(fda.class);

    public cbt(cat<?> type, doc level) {
        super(type, level);
        this.m();
    }

    protected void m() { }
    public void a(fda type, float malus) { this.malus.put(type, malus); }
    public cjk goals() { return this.ci; }
    public cjk targets() { return this.cj; }
    /**
     * New sensing per call; the host game keeps one per mob.
     */
    public cey T() { return new cey(this); }
    @Override public void serverTick(auo level) { this.ci.tick(); this.cj.tick(); super.serverTick(level); }
}
