/* Stand-in for the host game: a mob that illagers avoid or fight. */
package unnamed;

public class Wolf extends PathfinderMob {
    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }
}
