/*
 * The example start: does the host game's part and no more. Each part's example creates the
 * stand-in level and the plug-in's objects, ticks or fires them and prints what changed.
 * Usage: mvn -q compile exec:java [-Dexec.args=<ticks>]
 */
package unnamed;

import com.google.common.net.HostAndPort;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 300;
        ShufflingList<String> list = new ShufflingList<String>().add2("common", 10).add2("rare", 1).add2("usual", 5).shuffle();
        System.out.println("ShufflingList order: " + list + " as JSON " + ShufflingList.codec(Codec.STRING).encodeStart(JsonOps.INSTANCE, list).getOrThrow());
        runManagementServer();
    }

    /** Serves management clients on the host and port of -Dmanagement.host / -Dmanagement.port until standard input closes. */
    static void runManagementServer() throws Exception {
        ServerContext context = new ServerContext();
        ManagementServer server = new ManagementServer(HostAndPort.fromParts(System.getProperty("management.host", "localhost"), Integer.getInteger("management.port", 0)), new RequestDispatcher());
        server.start(context);
        System.out.println("Management server listening on port " + server.getPort() + "; close standard input to stop");
        ManagementNotifier notifier = new ManagementNotifier(context, server);
        ServerPlayer player = new ServerPlayer(UUID.randomUUID(), "Alex");
        PlayerEntry entry = new PlayerEntry(player.getUUID(), player.getName());
        OperatorEntry operator = new OperatorEntry(entry, 4, false);
        GameRules rules = new GameRules();
        rules.set("doDaylightCycle", "true");
        ServerSetting<Integer> viewDistance = new ServerSetting<>("view-distance", 10);
        ScheduledExecutorService events = Executors.newSingleThreadScheduledExecutor();
        events.scheduleAtFixedRate(() -> {
            context.setGameTime(context.getGameTime() + 20);
            notifier.notifyStarting();
            notifier.notifyStarted();
            notifier.notifyPlayerJoined(player);
            notifier.notifyOperatorAdded(operator);
            notifier.notifyPlayerStatus(entry);
            notifier.notifyPlayerUpdated(entry);
            notifier.notifyPlayerChanged(entry);
            notifier.notifyGameRules(rules);
            notifier.notifyPlayerSettings(new PlayerSettings(20, false));
            notifier.notifySetting(viewDistance, 12);
            notifier.notifyMessage("Hello from the example start");
            notifier.notifyPing();
            notifier.notifyTick();
            notifier.notifyOperatorRemoved(operator);
            notifier.notifyPlayerLeft(player);
            notifier.notifyStopping();
            notifier.notifyStopped();
        }, 1, 1, TimeUnit.SECONDS);
        while (System.in.read() != -1) {
        }
        events.shutdownNow();
        server.stop(true);
        System.out.println("Management server stopped");
    }
}
