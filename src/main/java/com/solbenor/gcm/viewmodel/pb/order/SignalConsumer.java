/*
 * Lets PBOrderViewModel subscribe with a Kotlin Function1: accept invokes it per item and throws
 * if it returns null, which is why the lambda in run() returns Unit.
 */
package com.solbenor.gcm.viewmodel.pb.order;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SignalConsumer implements Consumer {
    private final Function1 function;

    SignalConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p1) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(p1), "invoke(...)");
    }
}
