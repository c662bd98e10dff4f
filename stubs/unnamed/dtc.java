/* Stand-in for the host game: a block state. */
package unnamed;

public class dtc implements efy {
    public final drj block;
    public dtc(drj block) { this.block = block; }
    public boolean a(drj other) { return this.block == other; }
    public boolean b() { return this.block != null && this.block.diggable; }
    @Override public boolean l() { return this.block == null; }
    @Override public dxw o() { return this.l() ? dxw.INVISIBLE : dxw.MODEL; }
}
