/* Stand-in for the host game: a timed behavior with memory requirements. */
package unnamed;

import java.util.Map;

public abstract class cdc<E extends cbl> implements ccc<E> {
    protected final Map<? extends cko<?>, ckp> requirements;
    private final int min;
    private final int max;
    private long endTime;
    private boolean running;

    public cdc(Map<? extends cko<?>, ckp> requirements, int duration) { this(requirements, duration, duration); }
    public cdc(Map<? extends cko<?>, ckp> requirements, int min, int max) {
        this.requirements = requirements;
        this.min = min;
        this.max = max;
    }

    protected boolean a(auo level, E entity) { return true; }
    protected boolean a(auo level, E entity, long time) { return false; }
    protected void d(auo level, E entity, long time) { }
    protected void c(auo level, E entity, long time) { }
    protected void b(auo level, E entity, long time) { }
    protected boolean a(long time) { return time > this.endTime; }

    @Override
    public boolean tryStart(auo level, E entity, long time) {
        if (!entity.ej().a(this.requirements) || !this.a(level, entity)) {
            return false;
        }
        this.running = true;
        this.endTime = time + this.min + entity.as.nextInt(this.max - this.min + 1);
        this.d(level, entity, time);
        return true;
    }

    @Override
    public void tickOrStop(auo level, E entity, long time) {
        if (!this.a(time) && this.a(level, entity, time)) {
            this.c(level, entity, time);
        } else {
            this.doStop(level, entity, time);
        }
    }

    @Override
    public void doStop(auo level, E entity, long time) {
        this.running = false;
        this.b(level, entity, time);
    }

    @Override
    public boolean running() { return this.running; }
}
