/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each emitted value is passed to the
 * function, and whatever it returns is dropped.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class CallbackConsumer implements Consumer<Object> {

    private final Function1 function;

    CallbackConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        function.invoke(obj);
    }
}
