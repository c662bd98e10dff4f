/* Server events that the management side reports. */
package unnamed;

/**
 * Its callbacks line up by name with the entries of Notifications, such as notifyTick with TICK
 * and notifyGameRules with GAME_RULES. Implementations receive the server's own objects, such as
 * ServerPlayer, OperatorEntry and GameRules, not the DTOs those notifications carry.
 */
public interface ManagementListener {
    void notifyPlayerJoined(ServerPlayer player);
    void notifyPlayerLeft(ServerPlayer player);
    void notifyStarting();
    void notifyStarted();
    void notifyStopping();
    void notifyStopped();
    void notifyTick();
    void notifyOperatorAdded(OperatorEntry operator);
    void notifyOperatorRemoved(OperatorEntry operator);
    void notifyPlayerStatus(PlayerEntry entry);
    void notifyPlayerUpdated(PlayerEntry entry);
    void notifyGameRules(GameRules rules);
    void notifyMessage(String message);
    void notifyPlayerSettings(PlayerSettings settings);
    void notifyPlayerChanged(PlayerEntry entry);
    <T> void notifySetting(ServerSetting<T> setting, T value);
    void notifyPing();
}
