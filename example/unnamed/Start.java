/*
 * The example start: does the host game's part and no more. Each part's example creates the
 * stand-in level and the plug-in's objects, ticks or fires them and prints what changed.
 * Usage: mvn -q compile exec:java [-Dexec.args=<ticks>]
 */
package unnamed;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 300;
        ShufflingList<String> list = new ShufflingList<String>().add2("common", 10).add2("rare", 1).add2("usual", 5).shuffle();
        System.out.println("ShufflingList order: " + list + " as JSON " + ShufflingList.codec(Codec.STRING).encodeStart(JsonOps.INSTANCE, list).getOrThrow());
        runHoglinAndSniffer(ticks);
    }

    /** Two Hoglins near an angering player and a sniffer over dirt, ticked; prints each change. */
    static void runHoglinAndSniffer(int ticks) {
        auo level = new auo();
        cat<Hoglin> hoglinType = new cat<>(1.4F, 1.4F);
        Hoglin hoglin = new Hoglin(hoglinType, level);
        Hoglin other = new Hoglin(hoglinType, level);
        cvz player = new cvz(level);
        cqm sniffer = new cqm(cat.bn, level);
        other.pos = new jb(6, 0, 4);
        player.pos = new jb(10, 0, 0);
        sniffer.pos = new jb(30, 0, 30);
        for (int x = 33; x < 36; ++x) {
            for (int z = 30; z < 33; ++z) {
                level.blocks.put(new jb(x, -1, z), drj.DIRT);
            }
        }
        level.entities.addAll(List.of(hoglin, other, player, sniffer));
        hoglin.attributes(Hoglin.createAttributes());
        other.attributes(Hoglin.createAttributes());
        hoglin.finalizeSpawn(new bye());
        hoglin.a(player.uuid);
        System.out.println("Hoglin holds " + (hoglin.equipment.get(cau.MAINHAND).item == def.qC ? "its spawn item" : "nothing") + ", angry at the player: " + hoglin.a(level, player));
        Map<String, Object> last = new HashMap<>();
        for (int t = 1; t <= ticks; ++t) {
            ++level.time;
            level.entities.forEach(e -> e.serverTick(level));
            Map<String, Object> now = new LinkedHashMap<>();
            for (Hoglin h : List.of(hoglin, other)) {
                String name = h == hoglin ? "hoglin" : "other hoglin";
                now.put(name + " target", h.e() == player ? "player" : null);
                now.put(name + " speed", h.i(ccr.w));
                now.put(name + " sounds", h.sounds.stream().map(s -> s.name).toList());
            }
            now.put("sniffer state", sniffer.state);
            now.put("sniffer activity", sniffer.ej().active.stream().filter(a -> a != cxt.a).toList());
            now.put("sniffer memories", "walk target " + sniffer.ej().c(cko.n).map(w -> w.a().b()).orElse(null) + ", sniff target "
                + sniffer.ej().c(cko.aU).orElse(null) + ", dig " + sniffer.ej().c(cko.aV).isPresent() + ", dig cooldown "
                + sniffer.ej().c(cko.aJ).isPresent() + ", happy " + sniffer.ej().c(cko.aW).isPresent());
            now.put("sniffer over diggable block", sniffer.gK());
            for (Map.Entry<String, Object> e : now.entrySet()) {
                if (!last.containsKey(e.getKey()) || !Objects.equals(e.getValue(), last.get(e.getKey()))) {
                    System.out.println("tick " + t + ": " + e.getKey() + " -> " + e.getValue());
                }
            }
            last = now;
        }
    }
}
