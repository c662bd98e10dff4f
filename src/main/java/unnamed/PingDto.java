/* A ping carrying the server's game time. */
package unnamed;

public record PingDto(long gameTime) {
    public static PingDto of(ServerContext context) {
        return new PingDto(context.getGameTime());
    }
}
