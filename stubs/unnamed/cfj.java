/* Stand-in for the host game: random stroll behaviors. */
package unnamed;

import java.util.Map;

public final class cfj {
    private cfj() { }
    public static cdc<cbt> a(float speed, int range) {
        return new cdc<>(Map.of(cko.n, ckp.VALUE_ABSENT), 1) {
            @Override protected void d(auo level, cbt entity, long time) {
                jb p = entity.dw();
                // Any spot at the same height is taken unchecked; the host game's stroll seeks a
                // spot that can be walked to.
                entity.ej().a(cko.n, new ckr(new jb(p.x + entity.as.nextInt(2 * range + 1) - range, p.y,
                    p.z + entity.as.nextInt(2 * range + 1) - range), speed, 0));
            }
        };
    }
}
