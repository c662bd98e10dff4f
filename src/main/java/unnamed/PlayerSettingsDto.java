/* Player settings as sent to management clients. */
package unnamed;

import com.google.common.base.Converter;

public record PlayerSettingsDto(int maxPlayers, boolean allowFlight) {
    /**
     * Both directions copy maxPlayers and allowFlight field by field with no checks or defaults,
     * so any maxPlayers passes through as it is.
     */
    public static final Converter<PlayerSettings, PlayerSettingsDto> CONVERTER = Converter.from(
        settings -> new PlayerSettingsDto(settings.maxPlayers(), settings.allowFlight()),
        dto -> new PlayerSettings(dto.maxPlayers(), dto.allowFlight()));
}
