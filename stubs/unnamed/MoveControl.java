/* Stand-in for the host game: steers a mob toward the position it wants, at its movement speed. */
package unnamed;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;
    protected Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speedModifier;
        this.operation = Operation.MOVE_TO;
    }

    /** Turns up to 90 degrees a tick toward the wanted position and walks on; within half a block it stops. */
    public void tick() {
        double dx = this.wantedX - this.mob.getX();
        double dz = this.wantedZ - this.mob.getZ();
        if (this.operation == Operation.MOVE_TO && dx * dx + dz * dz >= 0.25D) {
            this.mob.setYRot(this.rotlerp(this.mob.getYRot(), (float)Math.toDegrees(Mth.atan2(dz, dx)) - 90.0F, 90.0F));
            this.mob.setSpeed((float)(this.speedModifier * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
        } else {
            this.operation = Operation.WAIT;
            this.mob.setSpeed(0.0F);
        }
    }

    protected float rotlerp(float from, float to, float maxStep) {
        return Mth.approachDegrees(from, to, maxStep);
    }

    public enum Operation {
        WAIT, MOVE_TO
    }
}
