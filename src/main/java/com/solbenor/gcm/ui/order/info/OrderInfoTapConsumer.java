/*
 * RxJava consumer that passes each emitted value to a wrapped Kotlin one-argument function.
 */
package com.solbenor.gcm.ui.order.info;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

final class OrderInfoTapConsumer implements Consumer {
    private final Function1 callback;

    @Override
    public final void accept(Object it) {
        // Throws if the function returns null, so the wrapped function must return a value such as
        // Unit.
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(it), "invoke(...)");
    }

    OrderInfoTapConsumer(Function1 callback) {
        this.callback = callback;
    }

}
