/* Stand-in for the host game: a block's state, by block name. */
package unnamed;

public record BlockState(String name) {
    public static final BlockState AIR = new BlockState("air");
    public static final BlockState WATER = new BlockState("water");

    public boolean is(TagKey tag) {
        return tag.members().contains(this.name);
    }
}
