/* Stand-in for the host game: a block state as the breeze reads it. */
package unnamed;

public interface efy {
    boolean a(drj block);
    boolean l();
    dxw o();
    default boolean a(ban tag) { return tag.blocks().stream().anyMatch(this::a); }
}
