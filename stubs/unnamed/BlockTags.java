/* Stand-in for the host game: block tags. */
package unnamed;

public final class BlockTags {
    public static final TagKey FIRE_TILE = TagKey.of("fire_tile", "netherrack", "magma_block", "soul_soil");

    private BlockTags() {
    }

    /**
     * Only two beds are members here, while the game's tag holds a bed of every colour.
     */
    public static final TagKey BEDS = TagKey.of("beds", "red_bed", "white_bed");
    public static final TagKey MOB_INTERACTABLE_DOORS = TagKey.of("mob_interactable_doors", "oak_door", "spruce_door");
}
