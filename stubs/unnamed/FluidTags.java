/* Stand-in for the host game: fluid tags. */
package unnamed;

public final class FluidTags {
    public static final TagKey WATER = TagKey.of("water", "water");

    private FluidTags() {
    }
}
