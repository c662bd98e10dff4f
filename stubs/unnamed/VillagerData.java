/* Stand-in for the host game: what a villager is, here its profession. */
package unnamed;

public record VillagerData(Profession profession) {
    public record Profession(ResourceKey<VillagerProfession> key) {
        public boolean is(ResourceKey<VillagerProfession> other) {
            return this.key == other;
        }
    }
}
