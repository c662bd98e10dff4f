/* Stand-in for the host game: navigation for a flying mob, which may end a flight in any open block. */
package unnamed;

public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    public boolean isStableDestination(BlockPos pos) {
        return !this.level.isSolid(pos);
    }
}
