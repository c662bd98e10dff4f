/*
 * The example start: does the host game's part and no more. Each part's example creates the
 * stand-in level and the plug-in's objects, ticks or fires them and prints what changed.
 * Usage: mvn -q compile exec:java [-Dexec.args=<ticks>]
 */
package unnamed;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;

public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 300;
        ShufflingList<String> list = new ShufflingList<String>().add2("common", 10).add2("rare", 1).add2("usual", 5).shuffle();
        System.out.println("ShufflingList order: " + list + " as JSON " + ShufflingList.codec(Codec.STRING).encodeStart(JsonOps.INSTANCE, list).getOrThrow());
        runBreeze(ticks);
    }

    /** A Breeze hit by a player 12 blocks off, a wall between them for 60 ticks; prints what changes. */
    static void runBreeze(int ticks) {
        auo level = new auo();
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                level.blocks.put(new jb(x, 0, z), drj.STONE);
            }
        }
        level.blocks.put(new jb(6, 1, 0), drj.STONE);
        level.blocks.put(new jb(6, 2, 0), drj.STONE);
        Breeze breeze = new Breeze(cat.BREEZE, level);
        breeze.attributes(Breeze.createAttributes());
        breeze.pos = new fkq(0.5, 1, 0.5);
        cvz player = new cvz(level);
        player.pos = new fkq(12.5, 1, 0.5);
        level.entities.add(breeze);
        level.entities.add(player);
        breeze.hurt(level, new byy(player), 2.0F);
        String last = "";
        for (int t = 1; t <= ticks; t++) {
            level.time = t;
            if (t == 60) {
                level.blocks.remove(new jb(6, 1, 0));
                level.blocks.remove(new jb(6, 2, 0));
            }
            int sounds = level.sounds.size() + breeze.sounds.size();
            if (t == 30) {
                cwu arrow = new cwu(cat.bW, new fkq(-1, 0, 0));
                breeze.a(arrow).deflect(arrow, breeze, breeze.ed());
            }
            int particles = level.particles.size();
            breeze.g();
            String now = "pose " + breeze.ax() + ", activity " + breeze.ej().active + ", memories "
                + BreezeAi.MEMORY_MODULES.stream().filter(breeze.ej()::a).toList() + ", health " + breeze.health()
                + ", particles/tick " + (level.particles.size() - particles);
            List<azr> heard = new ArrayList<>(level.sounds);
            heard.addAll(breeze.sounds);
            String played = heard.subList(sounds, heard.size()).stream().map(s -> s.name).toList().toString();
            if (!now.equals(last) || !played.equals("[]")) {
                System.out.println("breeze t=" + t + " at " + breeze.dw() + ": " + now + (played.equals("[]") ? "" : ", sounds " + played));
                last = now;
            }
        }
    }
}
