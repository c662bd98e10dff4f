/* Stand-in for the host game's running server as the management side reads it. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ServerContext {
    private final Map<ServerSetting<?>, Object> settings = new HashMap<>();
    private long gameTime;

    public long getGameTime() {
        return this.gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    @SuppressWarnings("unchecked")
    public <T> T getSetting(ServerSetting<T> setting) {
        return (T)this.settings.getOrDefault(setting, setting.defaultValue());
    }
}
