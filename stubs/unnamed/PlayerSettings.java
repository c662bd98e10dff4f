/* Stand-in for the host game's per-server player settings. */
package unnamed;

public record PlayerSettings(int maxPlayers, boolean allowFlight) {
}
