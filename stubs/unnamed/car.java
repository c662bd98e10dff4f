/* Stand-in for the host game: entity selectors. */
package unnamed;

import java.util.function.Predicate;

public final class car {
    public static final Predicate<cbl> f = e -> e != null;
    private car() { }
}
