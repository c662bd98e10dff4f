/* Stand-in for the host game: an axis-aligned box. */
package unnamed;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public boolean contains(Vec3 point) {
        return point.x >= this.minX && point.x < this.maxX && point.y >= this.minY && point.y < this.maxY && point.z >= this.minZ && point.z < this.maxZ;
    }
}
