/*
 * Turns server events delivered through the ManagementListener callbacks into JSON-RPC
 * notifications broadcast to every connection the ManagementServer currently holds. Each callback
 * picks a notification type from Notifications and converts its domain object into a DTO where one
 * is needed. It then hands both to one of the two private send overloads. Those go through
 * forEachConnection, which walks the connection set while holding its lock, so a connection added
 * or removed at the same moment waits for the broadcast to finish.
 */
package unnamed;

public class ManagementNotifier implements ManagementListener {
    private final ManagementServer server;
    /**
     * Read only by the setting and ping notifications, which need it to build their DTOs.
     */
    private final ServerContext context;

    public ManagementNotifier(ServerContext context, ManagementServer server) {
        this.context = context;
        this.server = server;
    }

    @Override
    public void notifyPlayerJoined(ServerPlayer player) {
        send(Notifications.PLAYER_JOINED, PlayerDto.from(player));
    }

    @Override
    public void notifyPlayerLeft(ServerPlayer player) {
        send(Notifications.PLAYER_LEFT, PlayerDto.from(player));
    }

    @Override
    public void notifyStarting() {
        send(Notifications.SERVER_STARTING);
    }

    @Override
    public void notifyStarted() {
        send(Notifications.SERVER_STARTED);
    }

    @Override
    public void notifyStopping() {
        send(Notifications.SERVER_STOPPING);
    }

    @Override
    public void notifyStopped() {
        send(Notifications.SERVER_STOPPED);
    }

    @Override
    public void notifyTick() {
        send(Notifications.TICK);
    }

    @Override
    public void notifyOperatorAdded(OperatorEntry operator) {
        send(Notifications.OPERATOR_ADDED, OperatorDto.CONVERTER.convert(operator));
    }

    @Override
    public void notifyOperatorRemoved(OperatorEntry operator) {
        send(Notifications.OPERATOR_REMOVED, OperatorDto.CONVERTER.convert(operator));
    }

    @Override
    public void notifyPlayerStatus(PlayerEntry entry) {
        send(Notifications.PLAYER_STATUS, PlayerDto.from(entry));
    }

    @Override
    public void notifyPlayerUpdated(PlayerEntry entry) {
        send(Notifications.PLAYER_UPDATED, PlayerDto.from(entry));
    }

    @Override
    public void notifyGameRules(GameRules rules) {
        send(Notifications.GAME_RULES, GameRulesDto.CONVERTER.convert(rules));
    }

    /**
     * The raw string is sent as the parameters with no DTO conversion.
     */
    @Override
    public void notifyMessage(String message) {
        send(Notifications.MESSAGE, message);
    }

    @Override
    public void notifyPlayerSettings(PlayerSettings settings) {
        send(Notifications.PLAYER_SETTINGS, PlayerSettingsDto.CONVERTER.convert(settings));
    }

    @Override
    public void notifyPlayerChanged(PlayerEntry entry) {
        send(Notifications.PLAYER_CHANGED, PlayerDto.from(entry));
    }

    /**
     * The shared type variable T makes the value match the setting's own type before
     * SettingChangeDto combines them with the context.
     */
    @Override
    public <T> void notifySetting(ServerSetting<T> setting, T value) {
        send(Notifications.SETTING_CHANGED, SettingChangeDto.of(this.context, setting, value));
    }

    @Override
    public void notifyPing() {
        send(Notifications.PING, PingDto.of(this.context));
    }

    /**
     * Used for notifications whose method declares Void parameters, so no payload is attached.
     */
    private void send(Holder.Reference<? extends RpcMethod<Void, ?>> type) {
        this.server.forEachConnection(connection -> connection.sendNotification(type));
    }

    /**
     * Params ties the payload type to the notification's method type, so a mismatched DTO does not
     * compile; the same params object is handed to every connection.
     */
    private <Params> void send(Holder.Reference<? extends RpcMethod<Params, ?>> type, Params params) {
        this.server.forEachConnection(connection -> connection.sendNotification(type, params));
    }
}
