/* Stand-in for the host game: villager professions. */
package unnamed;

public final class VillagerProfession {
    public static final ResourceKey<VillagerProfession> NONE = ResourceKey.create("none");
    public static final ResourceKey<VillagerProfession> FARMER = ResourceKey.create("farmer");

    private VillagerProfession() {
    }
}
