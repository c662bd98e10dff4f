/*
 * Stand-in for the host game's codec library (not served): the operations of one data format
 * (JsonOps is the one used here).
 */
package com.mojang.serialization;

import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createInt(int value);

    T createString(String value);

    T createList(Stream<T> values);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<T> get(T map, String key);

    DataResult<T> mergeToMap(T map, String key, T value);

    default RecordBuilder<T> mapBuilder() {
        return new RecordBuilder<>(this);
    }
}
