/* Stand-in for the host game: item tags. */
package unnamed;

public final class ItemTags {
    public static final TagKey VILLAGER_PLANTABLE_SEEDS = TagKey.of("villager_plantable_seeds", "wheat_seeds", "beetroot_seeds");

    private ItemTags() {
    }
}
