/* Stand-in for the host game: a swim behavior. */
package unnamed;

import java.util.Map;

public class cfw<E extends cbl> extends cdc<E> {
    public final float chance;
    public cfw(float chance) { super(Map.of(), 1); this.chance = chance; }
    public static boolean a(cbn mob) { return mob.aL() && mob.ai().a_(mob.dy().above()).a(drj.WATER); }
}
