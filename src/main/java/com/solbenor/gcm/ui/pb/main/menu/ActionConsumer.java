/*
 * Wraps a Kotlin one-argument function so it can be passed where RxJava expects a Consumer; each
 * emitted value goes to the function, and a null result throws.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ActionConsumer implements Consumer {
    private final Function1 function;

    ActionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 fn = this.function;
        Object value = obj;
        Intrinsics.checkExpressionValueIsNotNull(fn.invoke(value), "invoke(...)");
    }
}
