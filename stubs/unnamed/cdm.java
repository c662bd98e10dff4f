/* Stand-in for the host game: an idle-wait behavior. */
package unnamed;

import java.util.Map;

public class cdm<E extends cbl> extends cdc<E> {
    public cdm(int min, int max) { super(Map.of(), min, max); }
    @Override protected boolean a(auo level, E entity, long time) { return true; }
}
