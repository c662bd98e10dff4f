/* Stand-in for the host game: a point a mob walks to or looks at, fixed or following something. */
package unnamed;

public interface PositionTracker {
    Vec3 currentPosition();

    BlockPos currentBlockPosition();
}
