/* Stand-in for the host game: a mob that illagers avoid or fight. */
package unnamed;

public class IronGolem extends PathfinderMob {
    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }
}
