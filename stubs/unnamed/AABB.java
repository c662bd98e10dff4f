/* Stand-in for the host game: an axis-aligned box. */
package unnamed;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}
