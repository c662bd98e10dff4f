/* Stand-in for the host game: a mob that finds paths. */
package unnamed;

public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
