/* Stand-in for the host game: a random look-around behavior. */
package unnamed;

import java.util.Map;

public class cei<E extends cbl> extends cdc<E> {
    public cei(int min, int max) { super(Map.of(), min, max); }
    @Override protected boolean a(auo level, E entity, long time) { return true; }
}
