/*
 * Bridges a Kotlin four-argument function to RxJava's Function4 for the four-source
 * RxCombiners.zip, and apply forwards to invoke.
 */
package com.solbenor.gcm.util;

import io.reactivex.functions.Function4;

final class Zip4Fn<T1, T2, T3, T4, R> implements Function4<T1, T2, T3, T4, R> {
    /**
     * This is a raw type, so the wrapper itself enforces no argument types.
     */
    final kotlin.jvm.functions.Function4 $resultSelector;

    @Override // io.reactivex.functions.Function4
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        return (R) this.$resultSelector.invoke(t1, t2, t3, t4);
    }

    Zip4Fn(kotlin.jvm.functions.Function4 resultSelector) {
        this.$resultSelector = resultSelector;
    }
}
