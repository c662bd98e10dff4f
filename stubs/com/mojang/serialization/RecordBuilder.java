/*
 * Stand-in for the host game's codec library (not served): collects the fields of a map and
 * merges them into a prefix when built.
 */
package com.mojang.serialization;

import java.util.function.UnaryOperator;

public final class RecordBuilder<T> {
    private final DynamicOps<T> ops;
    private UnaryOperator<DataResult<T>> fields = UnaryOperator.identity();

    RecordBuilder(DynamicOps<T> ops) {
        this.ops = ops;
    }

    public RecordBuilder<T> add(String key, T value) {
        return add(key, DataResult.success(value));
    }

    public RecordBuilder<T> add(String key, DataResult<T> value) {
        UnaryOperator<DataResult<T>> before = this.fields;
        this.fields = map -> before.apply(map).flatMap(m -> value.flatMap(v -> this.ops.mergeToMap(m, key, v)));
        return this;
    }

    public DataResult<T> build(T prefix) {
        return this.fields.apply(DataResult.success(prefix));
    }
}
