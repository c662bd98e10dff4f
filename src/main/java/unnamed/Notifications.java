/* The notification methods the management server sends. */
package unnamed;

/**
 * Each constant's Params type argument is what ManagementConnection.sendNotification accepts
 * alongside it. The Void ones fit the overload that takes no params, so they go out with no params
 * key. Any other entry needs a value of exactly its DTO type.
 */
public final class Notifications {
    /**
     * PLAYER_JOINED and PLAYER_LEFT take PlayerDto, so a sender converts first, for example with
     * PlayerDto.from(player), rather than passing the ServerPlayer.
     */
    public static final Holder.Reference<RpcMethod<PlayerDto, Void>> PLAYER_JOINED = of("notification:players/joined");
    public static final Holder.Reference<RpcMethod<PlayerDto, Void>> PLAYER_LEFT = of("notification:players/left");
    /**
     * The four lifecycle entries and TICK are Void, so they can only be sent without params.
     */
    public static final Holder.Reference<RpcMethod<Void, Void>> SERVER_STARTING = of("notification:server/starting");
    public static final Holder.Reference<RpcMethod<Void, Void>> SERVER_STARTED = of("notification:server/started");
    public static final Holder.Reference<RpcMethod<Void, Void>> SERVER_STOPPING = of("notification:server/stopping");
    public static final Holder.Reference<RpcMethod<Void, Void>> SERVER_STOPPED = of("notification:server/stopped");
    public static final Holder.Reference<RpcMethod<Void, Void>> TICK = of("notification:server/tick");
    public static final Holder.Reference<RpcMethod<OperatorDto, Void>> OPERATOR_ADDED = of("notification:operators/added");
    public static final Holder.Reference<RpcMethod<OperatorDto, Void>> OPERATOR_REMOVED = of("notification:operators/removed");
    public static final Holder.Reference<RpcMethod<PlayerDto, Void>> PLAYER_STATUS = of("notification:players/status");
    public static final Holder.Reference<RpcMethod<PlayerDto, Void>> PLAYER_UPDATED = of("notification:players/updated");
    public static final Holder.Reference<RpcMethod<PlayerDto, Void>> PLAYER_CHANGED = of("notification:players/changed");
    /**
     * GAME_RULES carries a GameRulesDto, which GameRulesDto.CONVERTER builds from GameRules.
     */
    public static final Holder.Reference<RpcMethod<GameRulesDto, Void>> GAME_RULES = of("notification:gamerules/updated");
    public static final Holder.Reference<RpcMethod<String, Void>> MESSAGE = of("notification:server/message");
    public static final Holder.Reference<RpcMethod<PlayerSettingsDto, Void>> PLAYER_SETTINGS = of("notification:playersettings/updated");
    /**
     * Both values in SETTING_CHANGED arrive as strings, since SettingChangeDto.of applies
     * String.valueOf to the new and the current value.
     */
    public static final Holder.Reference<RpcMethod<SettingChangeDto, Void>> SETTING_CHANGED = of("notification:settings/changed");
    public static final Holder.Reference<RpcMethod<PingDto, Void>> PING = of("notification:server/ping");

    private Notifications() {
    }

    /**
     * Passes the same string both to the holder and to RpcMethod as its description; P is inferred
     * from the field being assigned.
     */
    private static <P> Holder.Reference<RpcMethod<P, Void>> of(String name) {
        return new Holder.Reference<>(name, new RpcMethod<>(name));
    }
}
