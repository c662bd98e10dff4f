/* Stand-in for the host game: the square edge of a level's world, around a centre. */
package unnamed;

public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double size = 6.0E7D;

    public void setSize(double size) {
        this.size = size;
    }

    public boolean isWithinBounds(BlockPos pos) {
        return Math.abs(pos.getX() + 0.5D - this.centerX) < this.size / 2 && Math.abs(pos.getZ() + 0.5D - this.centerZ) < this.size / 2;
    }
}
