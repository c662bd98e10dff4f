/* Stand-in for the host game: a breeding behavior. */
package unnamed;

public class ccw implements ccc<cnd> {
    private final cat<?> partnerType;
    private long endTime;
    private boolean running;
    public ccw(cat<?> partnerType) { this.partnerType = partnerType; }

    @Override
    public boolean tryStart(auo level, cnd entity, long time) {
        boolean partner = entity.inLove && level.entities.stream()
            .anyMatch(e -> e != entity && e instanceof cnd c && c.inLove && c.type == this.partnerType);
        if (partner) { this.running = true; this.a(level, entity, time); }
        return partner;
    }

    /**
     * Fixed 60 ticks, no child here; the host game breeds the pair when its timer ends.
     */
    protected void a(auo level, cnd entity, long time) { this.endTime = time + 60; }

    @Override public void tickOrStop(auo level, cnd entity, long time) { if (time > this.endTime) { this.doStop(level, entity, time); } }
    @Override public void doStop(auo level, cnd entity, long time) { this.running = false; entity.inLove = false; }
    @Override public boolean running() { return this.running; }
}
