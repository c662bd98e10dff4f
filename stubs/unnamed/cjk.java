/* Stand-in for the host game: a goal selector. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class cjk {
    public final List<Object[]> goals = new ArrayList<>();
    public void a(int priority, cjj goal) { this.goals.add(new Object[] {priority, goal}); }
    public void tick() { this.goals.forEach(g -> ((cjj) g[1]).tick()); }
}
