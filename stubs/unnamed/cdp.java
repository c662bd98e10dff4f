/* Stand-in for the host game: a follow-the-tempter behavior; when it stops, tempting cools down for 100 ticks (cko.Q). */
package unnamed;

import java.util.Map;
import java.util.function.Function;

public class cdp extends cdc<cbt> {
    private final Function<cbt, Float> speed;
    private final Function<cbt, Double> stopDistance;
    public cdp(Function<cbt, Float> speed, Function<cbt, Double> stopDistance) {
        super(Map.of(cko.P, ckp.VALUE_PRESENT), 100);
        this.speed = speed;
        this.stopDistance = stopDistance;
    }
    @Override protected boolean a(auo level, cbt entity, long time) { return entity.ej().c(cko.P).isPresent(); }
    @Override protected void c(auo level, cbt entity, long time) {
        cbl tempter = entity.ej().c(cko.P).get();
        // Within the stop distance the old walk target is left in place; the host game's follow
        // clears it and the path instead.
        if (Math.sqrt(tempter.dw().distSqr(entity.dw())) > this.stopDistance.apply(entity)) {
            entity.ej().a(cko.n, new ckr(tempter.dw(), this.speed.apply(entity), 0));
        }
    }
    @Override protected void b(auo level, cbt entity, long time) { entity.ej().b(cko.n); entity.ej().a(cko.Q, 100); }
}
