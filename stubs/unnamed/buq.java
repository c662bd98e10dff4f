/* Stand-in for the host game: the profiler, a stack of named sections. */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public class buq {
    public final Deque<String> sections = new ArrayDeque<>();
    public void a(String name) { this.sections.push(name); }
    public void b(String name) { this.c(); this.a(name); }
    public void c() { this.sections.pop(); }
}
