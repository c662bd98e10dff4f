/*
 * Stand-in for the host game's codec library (not served): builds a record codec from map fields,
 * each with the getter that reads it from the record.
 */
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/**
 * Only three-field groups can be built in this stub, while the library's builder groups from one
 * to sixteen fields.
 */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private <T> DataResult<T> write(O record, DynamicOps<T> ops, DataResult<T> map) {
        return map.flatMap(m -> this.codec.encode(this.getter.apply(record), ops, m));
    }

    public static final class Instance<O> {
        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            return new Codec<>() {
                public <T> DataResult<Pair<O, T>> decode(DynamicOps<T> ops, T input) {
                    // Decoding pairs the record with ops.empty() as what is left over, while the
                    // library's record codecs hand back the whole input.
                    return f1.codec.decode(ops, input).flatMap(a -> f2.codec.decode(ops, input).flatMap(b -> f3.codec.decode(ops, input)
                            .map(c -> Pair.of(constructor.apply(a, b, c), ops.empty()))));
                }

                public <T> DataResult<T> encode(O input, DynamicOps<T> ops, T prefix) {
                    return f3.write(input, ops, f2.write(input, ops, f1.write(input, ops, DataResult.success(prefix))));
                }
            };
        }
    }
}
