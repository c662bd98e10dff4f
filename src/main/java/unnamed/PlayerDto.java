/* A player as sent to management clients. */
package unnamed;

import java.util.UUID;

public record PlayerDto(UUID id, String name) {
    public static PlayerDto from(ServerPlayer player) {
        return new PlayerDto(player.getUUID(), player.getName());
    }

    public static PlayerDto from(PlayerEntry entry) {
        return new PlayerDto(entry.id(), entry.name());
    }
}
