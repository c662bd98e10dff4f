/* Stand-in for the host game: a crop, growing from age 0 to MAX_AGE. */
package unnamed;

import java.util.Map;

public class CropBlock extends Block {
    public static final String AGE = "age";
    public static final int MAX_AGE = 7;

    public CropBlock(String name) {
        super(name, Map.of(AGE, 0));
    }

    public boolean isMaxAge(BlockState state) {
        return (Integer) state.getValue(AGE) >= MAX_AGE;
    }
}
