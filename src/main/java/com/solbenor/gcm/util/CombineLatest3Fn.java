/*
 * Adapts a Kotlin three-argument function to RxJava's Function3, used by the three-source
 * RxCombiners.combineLatest overload.
 */
package com.solbenor.gcm.util;

import io.reactivex.functions.Function3;

final class CombineLatest3Fn<T1, T2, T3, R> implements Function3<T1, T2, T3, R> {
    final kotlin.jvm.functions.Function3 $resultSelector;

    @Override // io.reactivex.functions.Function3
    public final R apply(T1 t1, T2 t2, T3 t3) {
        // Arguments pass through unchanged and in order, and the cast to R is unchecked.
        return (R) this.$resultSelector.invoke(t1, t2, t3);
    }

    CombineLatest3Fn(kotlin.jvm.functions.Function3 resultSelector) {
        this.$resultSelector = resultSelector;
    }
}
