/* Stand-in for the host game: block tags. */
package unnamed;

public final class BlockTags {
    public static final TagKey FIRE_TILE = TagKey.of("fire_tile", "netherrack", "magma_block", "soul_soil");

    private BlockTags() {
    }
}
