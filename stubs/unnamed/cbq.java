/* Stand-in for the host game: a mob that holds anger. */
package unnamed;

import java.util.UUID;

public interface cbq {
    void a(UUID uuid);
    UUID b();
    void a(int time);
    int a();
    void c();

    default void a(auo level, boolean keep) {
        if (this.a() > 0) {
            this.a(this.a() - 1);
        }
    }

    default boolean a(cvz player, auo level) {
        return player != null && player.uuid.equals(this.b());
    }
}
