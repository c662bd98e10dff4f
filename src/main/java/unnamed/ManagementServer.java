/*
 * Runs a Netty server that accepts management clients over HTTP upgraded to WebSocket, optionally
 * behind TLS, and exchanges JSON frames with them. The bind step builds each accepted channel's
 * pipeline and installs a ManagementConnection at its end. Connections register and unregister
 * themselves through addConnection and removeConnection, and ManagementNotifier broadcasts through
 * forEachConnection. All three use the identity set's monitor. start must be called before getPort
 * reports the bound port, and stop closes the listening channel and forgets the connections.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.google.common.net.HostAndPort;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.mojang.logging.LogUtils;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;
import io.netty.handler.ssl.SslContext;

import java.net.InetSocketAddress;
import java.util.Set;
import java.util.function.Consumer;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;

public class ManagementServer {
    private static final Logger logger = LogUtils.getLogger();
    private final HostAndPort address;
    /**
     * Package-private; the same instance is added to every child pipeline, so it is shared across
     * all connections.
     */
    final RequestDispatcher dispatcher;
    private @Nullable Channel channel;
    private final NioEventLoopGroup eventLoopGroup;
    /**
     * Identity-based, so connections are told apart by reference even if ManagementConnection
     * defines equals.
     */
    private final Set<ManagementConnection> connections = Sets.newIdentityHashSet();

    public ManagementServer(HostAndPort address, RequestDispatcher dispatcher) {
        this.address = address;
        this.dispatcher = dispatcher;
        // A thread count of 0 lets Netty choose its default, and daemon threads do not keep the
        // JVM alive.
        this.eventLoopGroup = new NioEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat("Management server IO #%d").setDaemon(true).build());
    }

    /**
     * With this constructor the caller supplies the event loop group and decides whether
     * stop(true) shuts it down.
     */
    public ManagementServer(HostAndPort address, RequestDispatcher dispatcher, NioEventLoopGroup eventLoopGroup) {
        this.address = address;
        this.dispatcher = dispatcher;
        this.eventLoopGroup = eventLoopGroup;
    }

    public void addConnection(ManagementConnection connection) {
        synchronized (this.connections) {
            this.connections.add(connection);
        }
    }

    public void removeConnection(ManagementConnection connection) {
        synchronized (this.connections) {
            this.connections.remove(connection);
        }
    }

    public void start(ServerContext context) {
        this.bind(context, null);
    }

    public void start(ServerContext context, SslContext sslContext) {
        this.bind(context, sslContext);
    }

    private void bind(final ServerContext context, final @Nullable SslContext sslContext) {
        // One handler instance is shared by every connection created from this bind.
        final RpcHandler handler = new RpcHandler();
        ChannelFuture future = new ServerBootstrap()
            .handler(new LoggingHandler(LogLevel.DEBUG))
            .channel(NioServerSocketChannel.class)
            .childHandler(new ChannelInitializer<Channel>() {
                @Override
                protected void initChannel(Channel ch) {
                    // TCP_NODELAY is best effort: a channel that rejects the option is still
                    // accepted.
                    try {
                        ch.config().setOption(ChannelOption.TCP_NODELAY, true);
                    } catch (ChannelException ignored) {
                    }

                    ChannelPipeline pipeline = ch.pipeline();
                    // The TLS handler goes first so that every later handler sees decrypted bytes.
                    if (sslContext != null) {
                        pipeline.addLast(sslContext.newHandler(ch.alloc()));
                    }

                    // Order matters: HTTP is decoded and aggregated into whole requests of at most
                    // 65536 bytes. The dispatcher then sees them before the WebSocket handshake on
                    // path "/". After the upgrade, frames pass through the JSON decoder and
                    // encoder to the ManagementConnection.
                    pipeline
                        .addLast(new HttpServerCodec())
                        .addLast(new HttpObjectAggregator(65536))
                        .addLast(ManagementServer.this.dispatcher)
                        .addLast(new WebSocketServerProtocolHandler("/"))
                        .addLast(new JsonFrameDecoder())
                        .addLast(new JsonFrameEncoder())
                        .addLast(new ManagementConnection(ch, ManagementServer.this, context, handler));
                }
            })
            .group(this.eventLoopGroup)
            .localAddress(this.address.getHost(), this.address.getPort())
            .bind();
        // The channel is stored before waiting, and syncUninterruptibly rethrows a bind failure,
        // so the log line below runs only once listening succeeded.
        this.channel = future.channel();
        future.syncUninterruptibly();
        // getPort reads the bound socket, so with a configured port of 0 this logs the port
        // actually chosen.
        logger.info("Json-RPC Management connection listening on {}:{}", this.address.getHost(), this.getPort());
    }

    public void stop(boolean shutdownEventLoop) throws InterruptedException {
        if (this.channel != null) {
            this.channel.close().sync();
            this.channel = null;
        }

        // Only the set is cleared; no connection is disconnected here, which disconnectAll does
        // instead.
        synchronized (this.connections) {
            this.connections.clear();
        }
        if (shutdownEventLoop) {
            this.eventLoopGroup.shutdownGracefully().sync();
        }

    }

    public void disconnectAll() {
        this.forEachConnection(ManagementConnection::disconnect);
    }

    public int getPort() {
        // Before bind or after stop this falls back to the configured port; while bound it returns
        // the real local port.
        return this.channel != null ? ((InetSocketAddress)this.channel.localAddress()).getPort() : this.address.getPort();
    }

    void forEachConnection(Consumer<ManagementConnection> action) {
        synchronized (this.connections) {
            this.connections.forEach(action);
        }
    }
}
