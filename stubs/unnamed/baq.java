/* Stand-in for the host game: an item tag. */
package unnamed;

import java.util.Set;

public class baq {
    public static final baq aB = new baq(Set.of(def.TORCHFLOWER_SEEDS));
    public final Set<def> items;
    public baq(Set<def> items) { this.items = items; }
}
