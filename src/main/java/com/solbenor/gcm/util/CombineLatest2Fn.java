/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction so RxCombiners can hand it to
 * Observable.combineLatest.
 */
package com.solbenor.gcm.util;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;

final class CombineLatest2Fn<T1, T2, R> implements BiFunction<T1, T2, R> {
    final Function2 $resultSelector;

    @Override // io.reactivex.functions.BiFunction
    public final R apply(T1 t1, T2 t2) {
        // The cast to R is unchecked, and an exception thrown by the selector reaches subscribers
        // as onError.
        return (R) this.$resultSelector.invoke(t1, t2);
    }

    CombineLatest2Fn(Function2 resultSelector) {
        this.$resultSelector = resultSelector;
    }
}
