/*
 * Stand-in for the host game's codec library (not served): either a value or an error message.
 */
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

public final class DataResult<R> {
    private final R value;
    private final String error;

    /**
     * An error here holds no value, while the library's DataResult can keep a partial result
     * beside the message.
     */
    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(null, message);
    }

    public <S> DataResult<S> map(Function<? super R, ? extends S> function) {
        return this.error != null ? error(this.error) : success(function.apply(this.value));
    }

    public <S> DataResult<S> flatMap(Function<? super R, DataResult<S>> function) {
        return this.error != null ? error(this.error) : function.apply(this.value);
    }

    public Optional<R> result() {
        return this.error != null ? Optional.empty() : Optional.ofNullable(this.value);
    }

    public Optional<String> errorMessage() {
        return Optional.ofNullable(this.error);
    }

    public R getOrThrow() {
        if (this.error != null) {
            throw new IllegalStateException(this.error);
        }
        return this.value;
    }
}
