/*
 * Stand-in for the host game's codec library (not served): a map field that may be missing.
 */
package com.mojang.serialization;

import java.util.function.Function;

public final class OptionalDynamic<T> {
    private final DataResult<Dynamic<T>> delegate;

    OptionalDynamic(DataResult<Dynamic<T>> delegate) {
        this.delegate = delegate;
    }

    public <R> DataResult<R> flatMap(Function<? super Dynamic<T>, ? extends DataResult<R>> function) {
        return this.delegate.flatMap(function::apply);
    }

    public int asInt(int defaultValue) {
        return this.delegate.flatMap(d -> d.getOps().getNumberValue(d.getValue())).result().map(Number::intValue).orElse(defaultValue);
    }
}
