/* Stand-in for the host game: a sensor. */
package unnamed;

public class clv<E extends cbl> {     /** Whether a target stayed within the owner's follow range at some point of the last ticks. */
    public static java.util.function.Predicate<cbl> a(cbn owner, int ticks) {
        int[] seen = {owner.at};
        return target -> {
            if (target.a(owner, owner.i(ccr.n))) {
                seen[0] = owner.at;
            }
            return owner.at - seen[0] < ticks;
        };
    }
}
