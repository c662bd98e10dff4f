/* Stand-in for the host game: a sensor, which fills its owner's memories from the level each brain tick. */
package unnamed;

import java.util.function.BiConsumer;

public class clv<E extends cbl> {
    private final BiConsumer<auo, E> sense;
    public clv(BiConsumer<auo, E> sense) { this.sense = sense; }
    public void a(auo level, E entity) { this.sense.accept(level, entity); }

    /** Whether a target stayed within the owner's follow range at some point of the last ticks. */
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
