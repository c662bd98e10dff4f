/* Stand-in for the host game: the liked-player lookup of the item-carrying mob's brain. */
package unnamed;

import java.util.Optional;

public final class CowAi {
    private CowAi() {
    }

    public static Optional<ServerPlayer> getLikedPlayer(Cow cow) {
        return Optional.ofNullable(cow.likedPlayer);
    }
}
