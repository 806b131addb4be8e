/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction so RxCombiners.zip can pass it to
 * Observable.zip.
 */
package com.solbenor.gcm.util;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;

final class Zip2Fn<T1, T2, R> implements BiFunction<T1, T2, R> {
    final Function2 $resultSelector;

    @Override // io.reactivex.functions.BiFunction
    public final R apply(T1 t1, T2 t2) {
        // Receives the two items at the same position in each source.
        return (R) this.$resultSelector.invoke(t1, t2);
    }

    Zip2Fn(Function2 resultSelector) {
        this.$resultSelector = resultSelector;
    }
}
