/* Stand-in for the host game: a water mob. */
package unnamed;

public class Squid extends Mob {
    public Squid(EntityType<? extends Squid> type, Level level) {
        super(type, level);
    }
}
