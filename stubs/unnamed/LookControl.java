/* Stand-in for the host game: turns a mob's head toward the point it wants to look at. */
package unnamed;

public class LookControl {
    private final Mob mob;
    private double wantedX;
    private double wantedY;
    private double wantedZ;
    private float yMaxRotSpeed;
    private boolean hasWanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMaxRotSpeed, xMaxRotAngle);
    }

    public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.hasWanted = true;
    }

    /** Turns the head toward the wanted point by at most yMaxRotSpeed degrees, keeping it within the mob's yaw range of its body. */
    public void tick() {
        if (this.hasWanted) {
            float yaw = (float)Math.toDegrees(Mth.atan2(this.wantedZ - this.mob.getZ(), this.wantedX - this.mob.getX())) - 90.0F;
            this.mob.yHeadRot = Mth.approachDegrees(this.mob.yBodyRot, Mth.approachDegrees(this.mob.yHeadRot, yaw, this.yMaxRotSpeed), this.mob.getYawRange());
        }
    }

    public double getWantedX() {
        return this.wantedX;
    }

    public double getWantedY() {
        return this.wantedY;
    }

    public double getWantedZ() {
        return this.wantedZ;
    }

    public boolean isHasWanted() {
        return this.hasWanted;
    }
}
