/* Stand-in for the host game: utilities (a: a shuffled copy). */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ag {
    private ag() { }
    public static <T> List<T> a(List<T> list, bdd random) {
        List<T> copy = new ArrayList<>(list);
        for (int k = copy.size() - 1; k > 0; k--) {
            copy.set(k, copy.set(random.a(k + 1), copy.get(k)));
        }
        return copy;
    }
}
