/* Stand-in for the host game: walk-around-home behaviors. */
package unnamed;

import java.util.Map;

public final class ceu {
    private ceu() { }
    /** Strolls to a random standing spot (solid below, room for feet and head) up to 10 blocks across and 1 up or down. */
    public static cdc<cbt> a(float speed) {
        return new cdc<>(Map.of(cko.n, ckp.VALUE_ABSENT), 1) {
            private jb spot;
            @Override protected boolean a(auo level, cbt entity) {
                this.spot = null;
                for (int i = 0; i < 10 && this.spot == null; i++) {
                    int x = entity.pos.x + entity.as.nextInt(21) - 10, z = entity.pos.z + entity.as.nextInt(21) - 10;
                    for (int y = entity.pos.y + 1; y >= entity.pos.y - 1 && this.spot == null; y--) {
                        jb at = new jb(x, y, z);
                        this.spot = level.solid(at.e()) && !level.solid(at) && !level.solid(at.above()) ? at : null;
                    }
                }
                return this.spot != null;
            }
            @Override protected void d(auo level, cbt entity, long time) {
                entity.ej().a(cko.n, new ckr(this.spot, speed, 1));
            }
        };
    }
}
