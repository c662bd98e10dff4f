/*
 * Checks that ShufflingList orders entries by weight when shuffled and that its codec reads and
 * writes a JSON array of objects holding data and weight. The shuffle test relies on odds: with
 * weights 1 and 50, the heavy entry should come first well over 170 times in 200 draws. A decoded
 * list is compared with the original by its toString form, which shows entries as weight:data.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ShufflingListTest {
    @Test
    void shufflePutsHeavyEntriesFirstAndCodecRoundTrips() {
        ShufflingList<String> list = new ShufflingList<String>().add("light", 1).add("heavy", 50);
        int heavyFirst = 0;
        for (int i = 0; i < 200; i++) {
            // Each shuffle reorders the list itself, and this takes the first entry of the result.
            if (list.shuffle().stream().findFirst().orElseThrow().equals("heavy")) {
                heavyFirst++;
            }
        }
        assertTrue(heavyFirst > 170, "heavy first " + heavyFirst + " of 200");
        List<String> iterated = new java.util.ArrayList<>();
        // forEach and stream must visit entries in the same order.
        list.forEach(iterated::add);
        assertEquals(list.stream().toList(), iterated);

        Codec<ShufflingList<String>> codec = ShufflingList.codec(Codec.STRING);
        JsonElement json = codec.encodeStart(JsonOps.INSTANCE, list).getOrThrow();
        // The codec writes entries in their current order, so the first JSON object holds the
        // entry that iteration visits first.
        assertEquals(iterated.get(0), json.getAsJsonArray().get(0).getAsJsonObject().get("data").getAsString());
        ShufflingList<String> decoded = codec.parse(JsonOps.INSTANCE, json).getOrThrow();
        assertEquals(list.toString(), decoded.toString());
    }

    @Test
    void missingWeightDefaultsToOneAndMissingDataFails() {
        Codec<ShufflingList<Integer>> codec = ShufflingList.codec(Codec.INT);
        JsonElement json = com.google.gson.JsonParser.parseString("[{\"data\":7}]");
        assertEquals("ShufflingList[[1:7]]", codec.parse(JsonOps.INSTANCE, json).getOrThrow().toString());
        // An entry without data makes the whole parse fail, leaving no result.
        assertTrue(codec.parse(JsonOps.INSTANCE, com.google.gson.JsonParser.parseString("[{\"weight\":3}]")).result().isEmpty());
    }
}
