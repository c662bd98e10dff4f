/*
 * Runs a management server on a free local port, connects to it as a raw WebSocket client built
 * from Netty, and checks the JSON-RPC 2.0 traffic that comes back. Three bad requests must each
 * draw the standard error code, and a ManagementNotifier sharing the server's context must push
 * join and tick notifications to the connected client. Every frame the client receives is parsed
 * into a queue, and the test thread polls that queue. Finally the test disconnects the clients,
 * stops the server and rebinds its port to show the port was released.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.net.HostAndPort;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketClientProtocolHandler;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;

import java.net.URI;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ManagementServerTest {
    @Test
    void clientReceivesNotificationsAndErrors() throws Exception {
        // Port 0 lets the operating system choose a free port, so getPort must report the port
        // that was actually bound once start has run.
        ManagementServer server = new ManagementServer(HostAndPort.fromParts("localhost", 0), new RequestDispatcher());
        ServerContext context = new ServerContext();
        server.start(context);
        int port = server.getPort();
        assertTrue(port > 0);
        NioEventLoopGroup group = new NioEventLoopGroup(1);
        // Frames arrive on the Netty event loop thread, and this queue hands each parsed object to
        // the test thread. Each poll waits at most 5 seconds and returns null on timeout, so a
        // reply that never comes fails the test with a NullPointerException instead of hanging it.
        BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
        // Completed by the handler when the upgrade finishes, so the test thread can wait for the
        // handshake before it sends any frame.
        CompletableFuture<Void> handshake = new CompletableFuture<>();
        try {
            URI uri = new URI("ws://localhost:" + port + "/");
            Channel client = new Bootstrap().group(group).channel(NioSocketChannel.class).handler(new ChannelInitializer<Channel>() {
                @Override
                protected void initChannel(Channel ch) {
                    // The HTTP codec and aggregator carry the upgrade request and its response
                    // (the aggregator caps a response at 65536 bytes), the protocol handler
                    // performs the WebSocket handshake, and the last handler receives the text
                    // frames.
                    ch.pipeline()
                        .addLast(new HttpClientCodec())
                        .addLast(new HttpObjectAggregator(65536))
                        .addLast(new WebSocketClientProtocolHandler(WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13, null, false, new DefaultHttpHeaders())))
                        .addLast(new SimpleChannelInboundHandler<TextWebSocketFrame>() {
                            @Override
                            protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
                                received.add(JsonParser.parseString(frame.text()).getAsJsonObject());
                            }

                            @Override
                            public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
                                // Other user events are ignored, so the future completes only on a
                                // successful handshake.
                                if (evt == WebSocketClientProtocolHandler.ClientHandshakeStateEvent.HANDSHAKE_COMPLETE) {
                                    handshake.complete(null);
                                }
                            }
                        });
                }
            }).connect("localhost", port).sync().channel();
            // Waits for the handshake to finish. If it takes more than 5 seconds, get throws a
            // TimeoutException and the test fails.
            handshake.get(5, TimeUnit.SECONDS);

            // A well-formed request for a method that does not exist must bring back its own id,
            // 7, together with the JSON-RPC "method not found" code -32601.
            client.writeAndFlush(new TextWebSocketFrame("{\"jsonrpc\":\"2.0\",\"id\":7,\"method\":\"nothing/here\"}"));
            JsonObject notFound = received.poll(5, TimeUnit.SECONDS);
            assertEquals(7, notFound.get("id").getAsInt());
            assertEquals(-32601, notFound.getAsJsonObject("error").get("code").getAsInt());

            // Text that is not valid JSON gets the parse-error code -32700, and the reply's id is
            // JSON null because no id could be read from the request.
            client.writeAndFlush(new TextWebSocketFrame("{not json"));
            JsonObject parse = received.poll(5, TimeUnit.SECONDS);
            assertTrue(parse.get("id").isJsonNull());
            assertEquals(-32700, parse.getAsJsonObject("error").get("code").getAsInt());

            // A JSON array holding a number is valid JSON but not a request object, so the reply
            // carries the invalid-request code -32600.
            client.writeAndFlush(new TextWebSocketFrame("[1]"));
            assertEquals(-32600, received.poll(5, TimeUnit.SECONDS).getAsJsonObject("error").get("code").getAsInt());

            // The notifier is given the same context the server was started with, so it can reach
            // the client that is already connected.
            ManagementNotifier notifier = new ManagementNotifier(context, server);
            UUID id = UUID.randomUUID();
            notifier.notifyPlayerJoined(new ServerPlayer(id, "Alex"));
            JsonObject joined = received.poll(5, TimeUnit.SECONDS);
            assertEquals(Notifications.PLAYER_JOINED.name(), joined.get("method").getAsString());
            assertEquals("Alex", joined.getAsJsonObject("params").get("name").getAsString());
            assertEquals(id.toString(), joined.getAsJsonObject("params").get("id").getAsString());

            notifier.notifyTick();
            JsonObject tick = received.poll(5, TimeUnit.SECONDS);
            assertEquals(Notifications.TICK.name(), tick.get("method").getAsString());
            // A notification that carries no data must leave out the params member entirely, not
            // send it as null.
            assertTrue(!tick.has("params"));

            server.disconnectAll();
            // The close future completes when the server drops the connection, and await returns
            // false if that does not happen within 5 seconds.
            assertTrue(client.closeFuture().await(5, TimeUnit.SECONDS));
        } finally {
            // Stopping in finally releases the port and the server threads even when an assertion
            // above fails.
            server.stop(true);
            group.shutdownGracefully().sync();
        }
        // Binding a new ServerSocket to the same port would throw if the server still held it, so
        // a successful bind shows the port was freed.
        try (java.net.ServerSocket freed = new java.net.ServerSocket(port)) {
            assertEquals(port, freed.getLocalPort());
        }
    }
}
