/* Stand-in for the host game: the 16-block cube (section) a block lies in. */
package unnamed;

public record SectionPos(int x, int y, int z) {
    public static SectionPos of(BlockPos pos) {
        return new SectionPos(pos.getX() >> 4, pos.getY() >> 4, pos.getZ() >> 4);
    }

    /** The most sections apart along any one axis. */
    public int distance(SectionPos other) {
        return Math.max(Math.abs(this.x - other.x), Math.max(Math.abs(this.y - other.y), Math.abs(this.z - other.z)));
    }
}
