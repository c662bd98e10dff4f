/*
 * The example start: does the host game's part and no more. Each part's example creates the
 * stand-in level and the plug-in's objects, ticks or fires them and prints what changed.
 * Usage: mvn -q compile exec:java [-Dexec.args=<ticks>]
 */
package unnamed;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 300;
        ShufflingList<String> list = new ShufflingList<String>().add2("common", 10).add2("rare", 1).add2("usual", 5).shuffle();
        System.out.println("ShufflingList order: " + list + " as JSON " + ShufflingList.codec(Codec.STRING).encodeStart(JsonOps.INSTANCE, list).getOrThrow());
    }
}
