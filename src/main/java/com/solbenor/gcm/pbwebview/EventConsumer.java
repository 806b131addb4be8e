/*
 * Wraps a Kotlin Function1 as an RxJava Consumer, invoking it on each item and raising an error if
 * the invocation yields null.
 */
package com.solbenor.gcm.pbwebview;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class EventConsumer implements Consumer {
    private final Function1 function;

    EventConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p1) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(p1), "invoke(...)");
    }
}
