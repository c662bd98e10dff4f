/* Stand-in for the host game: a level. */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class doc implements dod {
    public final List<cbl> entities = new ArrayList<>();
    public final Map<jb, drj> blocks = new HashMap<>();
    public byd difficulty = byd.NORMAL;

    public <T extends cbl> List<T> a(Class<T> type, fkl box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (cbl e : this.entities) {
            if (type.isInstance(e) && box.contains(e.dw()) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    @Override public byd an() { return this.difficulty; }
    @Override public dtc a_(jb pos) { return new dtc(this.blocks.get(pos)); }
    @Override public boolean f(cbl entity) { return true; }
    @Override public boolean d(fkl box) {
        return this.blocks.keySet().stream().noneMatch(box::contains);
    }
}
