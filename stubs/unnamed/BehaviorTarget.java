/* Stand-in for the host game: a position tracker, under the name some behaviours give it. */
package unnamed;

public interface BehaviorTarget extends PositionTracker {
}
