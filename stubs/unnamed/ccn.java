/* Stand-in for the host game: an attribute instance. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class ccn {
    private double base;
    private final Map<amp, ccp> modifiers = new LinkedHashMap<>();
    public ccn(double base) { this.base = base; }
    public void a(double base) { this.base = base; }
    public boolean b(amp id) { return this.modifiers.containsKey(id); }
    public void b(ccp modifier) { this.modifiers.put(modifier.id(), modifier); }
    public void c(amp id) { this.modifiers.remove(id); }
    /**
     * No clamp here, unlike the host game's range-clamped value.
     */
    public double value() { return this.base + this.modifiers.values().stream().mapToDouble(ccp::amount).sum(); }
}
