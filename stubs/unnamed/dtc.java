/* Stand-in for the host game: a block state. */
package unnamed;

public class dtc {
    public final drj block;
    public dtc(drj block) { this.block = block; }
    public boolean a(drj other) { return this.block == other; }
    public boolean b() { return this.block != null && this.block.diggable; }
}
