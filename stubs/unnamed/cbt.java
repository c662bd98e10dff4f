/* Stand-in for the host game: a mob with goal selectors. */
package unnamed;

public class cbt extends cbl {
    protected final GoalSelector ci = new GoalSelector();
    protected final GoalSelector cj = new GoalSelector();
    public final java.util.Map<fda, Float> malus = new java.util.EnumMap<>(fda.class);

    public cbt(cat<?> type, doc level) {
        super(type, level);
        this.m();
    }

    protected void m() { }
    public void a(fda type, float malus) { this.malus.put(type, malus); }
    public GoalSelector goals() { return this.ci; }
    public GoalSelector targets() { return this.cj; }
    public cey T() { return new cey(this); }
}
