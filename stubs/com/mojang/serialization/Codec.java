/*
 * Stand-in for the host game's codec library (not served): a codec encodes a value into some
 * DynamicOps format and decodes it back. Only the members that the plug-in calls are here.
 */
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
        public <T> DataResult<Pair<Integer, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(n -> Pair.of(n.intValue(), ops.empty()));
        }

        // This stub ignores the prefix, while the library's primitive codecs merge the value into
        // the prefix and fail when it is not empty; STRING below does the same.
        public <T> DataResult<T> encode(Integer input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createInt(input));
        }
    };

    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(s -> Pair.of(s, ops.empty()));
        }

        public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createString(input));
        }
    };

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default <T> DataResult<A> parse(Dynamic<T> input) {
        return parse(input.getOps(), input.getValue());
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            // One failing element makes the whole list an error with no elements kept, whereas the
            // library's list codec keeps the elements that decoded as a partial result.
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    DataResult<List<A>> result = DataResult.success(new ArrayList<>());
                    for (T item : (Iterable<T>) stream::iterator) {
                        result = result.flatMap(list -> element.parse(ops, item).map(value -> {
                            list.add(value);
                            return list;
                        }));
                    }
                    return result.map(list -> Pair.of(list, ops.empty()));
                });
            }

            // The prefix is ignored here, while the library builds the encoded list into it.
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                DataResult<List<T>> result = DataResult.success(new ArrayList<>());
                for (A value : input) {
                    result = result.flatMap(list -> element.encodeStart(ops, value).map(encoded -> {
                        list.add(encoded);
                        return list;
                    }));
                }
                return result.map(list -> ops.createList(list.stream()));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> base = this;
        return new Codec<>() {
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return base.decode(ops, input).map(pair -> Pair.of(to.apply(pair.getFirst()), pair.getSecond()));
            }

            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return base.encode(from.apply(input), ops, prefix);
            }
        };
    }

    /** A map field that may be missing: missing decodes to empty, empty is not written. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> base = this;
        return new MapCodec<>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, T map) {
                Optional<T> field = ops.get(map, name).result();
                return field.isEmpty() ? DataResult.success(Optional.empty()) : base.parse(ops, field.get()).map(Optional::of);
            }

            public <T> DataResult<T> encode(Optional<A> input, DynamicOps<T> ops, T map) {
                return input.isEmpty() ? DataResult.success(map) : base.encodeStart(ops, input.get()).flatMap(value -> ops.mergeToMap(map, name, value));
            }
        };
    }
}
