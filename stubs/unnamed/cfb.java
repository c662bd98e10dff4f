/* Stand-in for the host game: walk-towards-entity-type behaviors. */
package unnamed;

import java.util.Map;

public final class cfb {
    private cfb() { }
    public static cdc<cbt> a(cat<?> type, float distance) {
        return new cdc<>(Map.of(cko.n, ckp.VALUE_ABSENT), 1) {
            @Override protected boolean a(auo level, cbt entity) {
                return level.entities.stream().anyMatch(e -> e != entity && e.type == type
                    && e.dw().distSqr(entity.dw()) <= distance * distance);
            }
            @Override protected void d(auo level, cbt entity, long time) {
                // This picks the first entity of the type in the level, which may lie beyond the
                // distance, unlike the host game's nearby one.
                level.entities.stream().filter(e -> e != entity && e.type == type).findFirst()
                    .ifPresent(e -> entity.ej().a(cko.n, new ckr(e.dw(), 1.0F, 2)));
            }
        };
    }
}
