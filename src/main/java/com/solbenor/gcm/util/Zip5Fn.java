/*
 * Bridges a Kotlin five-argument function to RxJava's Function5 for the five-source
 * RxCombiners.zip overload.
 */
package com.solbenor.gcm.util;

import io.reactivex.functions.Function5;

final class Zip5Fn<T1, T2, T3, T4, T5, R> implements Function5<T1, T2, T3, T4, T5, R> {
    final kotlin.jvm.functions.Function5 $resultSelector;

    @Override // io.reactivex.functions.Function5
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) {
        // Observable.zip delivers an exception from the selector downstream as onError.
        return (R) this.$resultSelector.invoke(t1, t2, t3, t4, t5);
    }

    Zip5Fn(kotlin.jvm.functions.Function5 resultSelector) {
        this.$resultSelector = resultSelector;
    }
}
