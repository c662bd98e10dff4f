/*
 * Stand-in for the host game's codec library (not served): a value together with its ops.
 */
package com.mojang.serialization;

public class Dynamic<T> {
    private final DynamicOps<T> ops;
    private final T value;

    public Dynamic(DynamicOps<T> ops, T value) {
        this.ops = ops;
        this.value = value;
    }

    public DynamicOps<T> getOps() {
        return this.ops;
    }

    public T getValue() {
        return this.value;
    }

    public OptionalDynamic<T> get(String key) {
        return new OptionalDynamic<>(this.ops.get(this.value, key).map(v -> new Dynamic<>(this.ops, v)));
    }
}
