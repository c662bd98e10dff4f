/* Stand-in for the host game's connected player: only what its callers read. */
package unnamed;

import java.util.UUID;

public class ServerPlayer extends Player {
    private final UUID uuid;
    private final String name;

    public ServerPlayer(UUID uuid, String name) {
        super(EntityType.PLAYER, null);
        this.uuid = uuid;
        this.name = name;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public String getName() {
        return this.name;
    }
}
