/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept calls the function on each
 * item and throws IllegalStateException if it returns null.
 */
package com.solbenor.gcm.ui.user.referral;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

final class InvokingConsumer implements Consumer {
    private final Function1 function;

    InvokingConsumer(Function1 kFunction1) {
        this.function = kFunction1;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
