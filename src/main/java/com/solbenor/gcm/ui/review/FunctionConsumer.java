/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. accept passes each item to the
 * function, throws if the function returns null, and discards any non-null result.
 */
package com.solbenor.gcm.ui.review;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final /* synthetic */ class FunctionConsumer implements Consumer<Object> {
    private final /* synthetic */ Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final /* synthetic */ void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
