/* Stand-in for the host game: a raiding monster, with an arm pose and an idle hook. */
package unnamed;

public class Raider extends Monster {
    public Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
    }

    public IllagerArmPose getArmPose() {
        return IllagerArmPose.CROSSED;
    }

    /** Called while the raider waits in a raid with nothing to do. */
    public void onTickIdle(ServerLevel level, int amount, boolean flag) {
    }
}
