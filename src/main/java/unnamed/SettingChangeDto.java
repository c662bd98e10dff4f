/* A changed setting with its new and previous value. */
package unnamed;

public record SettingChangeDto(String setting, String value, String previous) {
    public static <T> SettingChangeDto of(ServerContext context, ServerSetting<T> setting, T value) {
        return new SettingChangeDto(setting.name(), String.valueOf(value), String.valueOf(context.getSetting(setting)));
    }
}
