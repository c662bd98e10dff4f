/* Stand-in for the host game: generation steps. */
package unnamed;

public final class esz {
    private esz() { }
    public enum a { SURFACE_STRUCTURES, TOP_LAYER_MODIFICATION, VEGETAL_DECORATION }
}
