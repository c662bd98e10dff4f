/* One management client: registers with the server while active, answers requests, sends notifications. */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * Holds one channel, so there is one instance per client; it is in the server's connections from
 * channelActive until channelInactive.
 */
public class ManagementConnection extends SimpleChannelInboundHandler<JsonElement> {
    private static final Gson GSON = new Gson();
    private final Channel channel;
    private final ManagementServer server;
    private final ServerContext context;
    private final RpcHandler handler;

    public ManagementConnection(Channel channel, ManagementServer server, ServerContext context, RpcHandler handler) {
        this.channel = channel;
        this.server = server;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        // Registers before passing the event on, so notifications can reach this client as soon as
        // its channel is active.
        this.server.addConnection(this);
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Unregisters when the channel goes inactive, so the server no longer holds a connection
        // whose channel has closed.
        this.server.removeConnection(this);
        super.channelInactive(ctx);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, JsonElement request) {
        // Each decoded request gets exactly one response, built by the handler and written and
        // flushed at once.
        this.channel.writeAndFlush(this.handler.handle(request));
    }

    public void disconnect() {
        this.channel.close();
    }

    /**
     * Params is null here, so JsonRpcResponses omits the key; the JSON-RPC method is the holder's
     * name().
     */
    public void sendNotification(Holder.Reference<? extends RpcMethod<Void, ?>> type) {
        this.channel.writeAndFlush(JsonRpcResponses.notification(type.name(), null));
    }

    public <Params> void sendNotification(Holder.Reference<? extends RpcMethod<Params, ?>> type, Params params) {
        // Params are turned into a JSON tree by one shared static Gson before being wrapped as the
        // notification's params.
        this.channel.writeAndFlush(JsonRpcResponses.notification(type.name(), GSON.toJsonTree(params)));
    }
}
