/*
 * Stand-in for the host game's codec library (not served): reads and writes one part of a map,
 * and hands itself to RecordCodecBuilder through forGetter.
 */
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    <T> DataResult<A> decode(DynamicOps<T> ops, T map);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T map);

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    /** The map on its own as a codec: decodes from a whole map and encodes into the prefix. */
    default Codec<A> codec() {
        MapCodec<A> base = this;
        return new Codec<>() {
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return base.decode(ops, input).map(value -> Pair.of(value, ops.empty()));
            }

            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return base.encode(input, ops, prefix);
            }
        };
    }
}
