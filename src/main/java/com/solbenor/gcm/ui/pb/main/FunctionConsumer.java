/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer: each value the stream emits is
 * passed to the function, and a null result throws through the Kotlin null check.
 */
package com.solbenor.gcm.ui.pb.main;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 fn = this.function;
        Object value = obj;
        Intrinsics.checkExpressionValueIsNotNull(fn.invoke(value), "invoke(...)");
    }
}
