/* Stand-in for the host game's named server setting with its default value. */
package unnamed;

public record ServerSetting<T>(String name, T defaultValue) {
}
