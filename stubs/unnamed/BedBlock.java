/* Stand-in for the host game: a bed, occupied while someone sleeps in it. */
package unnamed;

import java.util.Map;

public class BedBlock extends Block {
    public static final String OCCUPIED = "occupied";

    public BedBlock(String name) {
        super(name, Map.of(OCCUPIED, false));
    }
}
