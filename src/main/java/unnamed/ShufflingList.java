/*
 * Holds values with integer weights and reorders them on demand into a weighted random order, in
 * which heavier entries tend to come first. shuffle gives every entry a fresh random sort key and
 * sorts the list in place. stream and iterator then yield the values in that current order. The
 * codec maps a list of weight/data records to and from the entries.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.DynamicOps;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public class ShufflingList<U> implements Iterable<U> {
    protected final List<WeightedEntry<U>> entries;
    private final RandomSource random;

    public ShufflingList() {
        this.random = RandomSource.create();
        this.entries = Lists.newArrayList();
    }

    private ShufflingList(List<WeightedEntry<U>> entries) {
        this.random = RandomSource.create();
        // Decoded entries are copied into a new mutable list.
        this.entries = Lists.newArrayList(entries);
    }

    public static <U> Codec<ShufflingList<U>> codec(Codec<U> elementCodec) {
        // Decoding wraps the entry list in a new instance; encoding hands back the entries in
        // their current order.
        return WeightedEntry.codec(elementCodec).listOf().xmap(ShufflingList::new, (list) -> {
            return list.entries;
        });
    }

    /**
     * Appends and returns this for chaining; the insertion order stays until shuffle is called.
     */
    public ShufflingList<U> add(U value, int weight) {
        this.entries.add(new WeightedEntry(value, weight));
        return this;
    }

    public ShufflingList<U> shuffle() {
        this.entries.forEach((entry) -> {
            entry.setSortKey(this.random.nextFloat());
        });
        // Ascending order on negated keys puts the largest powered draw first.
        this.entries.sort(Comparator.comparingDouble(WeightedEntry::getSortKey));
        return this;
    }

    public Stream<U> stream() {
        return this.entries.stream().map(WeightedEntry::getValue);
    }

    @Override
    public Iterator<U> iterator() {
        return Iterators.transform(this.entries.iterator(), WeightedEntry::getValue);
    }

    public String toString() {
        return "ShufflingList[" + String.valueOf(this.entries) + "]";
    }

    public static class WeightedEntry<T> {
        final T value;
        final int weight;
        private double sortKey;

        WeightedEntry(T value, int weight) {
            this.weight = weight;
            this.value = value;
        }

        private double getSortKey() {
            return this.sortKey;
        }

        void setSortKey(float randomValue) {
            // Example: a draw of 0.25 gives key -0.25 at weight 1 but about -0.707 at weight 4, so
            // for the same draw the heavier entry sorts earlier.
            this.sortKey = -Math.pow(randomValue, 1.0F / this.weight);
        }

        public T getValue() {
            return this.value;
        }

        public int getWeight() {
            return this.weight;
        }

        public String toString() {
            return this.weight + ":" + String.valueOf(this.value);
        }

        public static <E> Codec<WeightedEntry<E>> codec(final Codec<E> elementCodec) {
            return new Codec<WeightedEntry<E>>() {
                public <T> DataResult<Pair<WeightedEntry<E>, T>> decode(DynamicOps<T> ops, T input) {
                    Dynamic<T> dynamic = new Dynamic(ops, input);
                    return dynamic.get("data").flatMap(elementCodec::parse).map((value) -> {
                        // Weight defaults to 1 when the record lacks it; failing to read data
                        // fails the whole entry.
                        return new WeightedEntry(value, dynamic.get("weight").asInt(1));
                    }).map((entry) -> {
                        // Nothing of the input is reported as left over.
                        return Pair.of(entry, ops.empty());
                    });
                }

                public <T> DataResult<T> encodeEntry(WeightedEntry<E> entry, DynamicOps<T> ops, T prefix) {
                    // Writes a map with weight and data keys, the same keys that decode reads.
                    return ops.mapBuilder().add("weight", ops.createInt(entry.weight)).add("data", elementCodec.encodeStart(ops, entry.value)).build(prefix);
                }

                public <T> DataResult<T> encode(final WeightedEntry<E> entry, final DynamicOps<T> ops, final T prefix) {
					return encodeEntry(entry, ops, prefix);
				}
            };
        }
    }
}
