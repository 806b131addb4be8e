/*
 * Mutable single-value holder: getValue and setValue read and replace the value in place. map
 * applies a function to the current value and returns a new Box, leaving the original unchanged.
 * Companion.from is an alternative to the constructor.
 */
package com.solbenor.gcm.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Box<T> {
    public static final BoxFactory Companion = new BoxFactory(null);

    private T value;

    public Box(T value) {
        this.value = value;
    }

    public static final class BoxFactory {
        private BoxFactory() {
        }

        public final <T> Box<T> from(T value) {
            return new Box<>(value);
        }

        public BoxFactory(DefaultConstructorMarker marker) {
            this();
        }
    }


    public T getValue() {
        return this.value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public final <R> Box<R> map(Function1<? super T, ? extends R> mapper) {
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        return new Box<>(mapper.invoke(getValue()));
    }
}
