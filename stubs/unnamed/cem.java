/* Stand-in for the host game: a look-at-target behavior. */
package unnamed;

import java.util.Map;

public class cem<E extends cbl> extends cdc<E> {
    public cem(int min, int max) { super(Map.of(), min, max); }
    @Override protected boolean a(auo level, E entity, long time) { return true; }
}
