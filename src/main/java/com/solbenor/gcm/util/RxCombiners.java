/*
 * Exposes combineLatest and zip for two to five ObservableSources that take Kotlin function types
 * as the combiner. Each overload null-checks every argument, wraps the selector in the matching
 * CombineLatestNFn or ZipNFn adapter, delegates to RxJava's Observable.combineLatest or
 * Observable.zip, and null-checks the result before returning it. The class holds no state besides
 * INSTANCE, so calls do not affect one another.
 */
package com.solbenor.gcm.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public final class RxCombiners {
    /**
     * The single shared instance, because the private constructor stops any other from being made.
     */
    public static final RxCombiners INSTANCE = new RxCombiners();

    private RxCombiners() {
    }

    /**
     * Emits nothing until both sources have emitted, then on every emission calls resultSelector
     * with the newest value of each source. Example: source1 emits 1 then 2, then source2 emits
     * "a", so only (2, "a") is produced, and a later 3 from source1 gives (3, "a").
     */
    public final <T1, T2, R> Observable<R> combineLatest(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, final Function2<? super T1, ? super T2, ? extends R> resultSelector) {
        // Each check throws at once with the parameter name, before any Observable is built.
        Intrinsics.checkParameterIsNotNull(source1, "source1");
        Intrinsics.checkParameterIsNotNull(source2, "source2");
        Intrinsics.checkParameterIsNotNull(resultSelector, "resultSelector");
        // The cast gives the raw adapter the generic BiFunction type the call expects.
        Observable observable = Observable.combineLatest(source1, source2, (BiFunction<? super T1, ? super T2, ? extends R>) new CombineLatest2Fn(resultSelector));
        // The string is only the error message used if combineLatest returned null.
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.combineLatest…resultSelector(t1, t2) })");
        return observable;
    }

    /**
     * Three-source form with the same rules as the two-source one, and the selector runs only once
     * all three sources have a value.
     */
    public final <T1, T2, T3, R> Observable<R> combineLatest(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, ObservableSource<? extends T3> source3, final Function3<? super T1, ? super T2, ? super T3, ? extends R> resultSelector) {
        Intrinsics.checkParameterIsNotNull(source1, "source1");
        Intrinsics.checkParameterIsNotNull(source2, "source2");
        Intrinsics.checkParameterIsNotNull(source3, "source3");
        Intrinsics.checkParameterIsNotNull(resultSelector, "resultSelector");
        Observable observable = Observable.combineLatest(source1, source2, source3, new CombineLatest3Fn(resultSelector));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.combineLatest…ltSelector(t1, t2, t3) })");
        return observable;
    }

    /**
     * Four-source form, where the checks run in argument order, so the first null argument is the
     * one reported.
     */
    public final <T1, T2, T3, T4, R> Observable<R> combineLatest(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, ObservableSource<? extends T3> source3, ObservableSource<? extends T4> source4, final Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> resultSelector) {
        Intrinsics.checkParameterIsNotNull(source1, "source1");
        Intrinsics.checkParameterIsNotNull(source2, "source2");
        Intrinsics.checkParameterIsNotNull(source3, "source3");
        Intrinsics.checkParameterIsNotNull(source4, "source4");
        Intrinsics.checkParameterIsNotNull(resultSelector, "resultSelector");
        Observable observable = Observable.combineLatest(source1, source2, source3, source4, new CombineLatest4Fn(resultSelector));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.combineLatest…lector(t1, t2, t3, t4) })");
        return observable;
    }

    /**
     * Five-source form, where the adapter passes the latest five values in source order.
     */
    public final <T1, T2, T3, T4, T5, R> Observable<R> combineLatest(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, ObservableSource<? extends T3> source3, ObservableSource<? extends T4> source4, ObservableSource<? extends T5> source5, final Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> resultSelector) {
        Intrinsics.checkParameterIsNotNull(source1, "source1");
        Intrinsics.checkParameterIsNotNull(source2, "source2");
        Intrinsics.checkParameterIsNotNull(source3, "source3");
        Intrinsics.checkParameterIsNotNull(source4, "source4");
        Intrinsics.checkParameterIsNotNull(source5, "source5");
        Intrinsics.checkParameterIsNotNull(resultSelector, "resultSelector");
        Observable observable = Observable.combineLatest(source1, source2, source3, source4, source5, new CombineLatest5Fn(resultSelector));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.combineLatest…or(t1, t2, t3, t4, t5) })");
        return observable;
    }

    /**
     * Pairs items by position, so the nth result uses the nth item from each source and the count
     * of results equals the shortest source. Example: source1 emits 1, 2, 3 and source2 emits "a",
     * "b", giving (1, "a") and (2, "b"), and 3 is never used.
     */
    public final <T1, T2, R> Observable<R> zip(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, final Function2<? super T1, ? super T2, ? extends R> resultSelector) {
        Intrinsics.checkParameterIsNotNull(source1, "source1");
        Intrinsics.checkParameterIsNotNull(source2, "source2");
        Intrinsics.checkParameterIsNotNull(resultSelector, "resultSelector");
        // Same cast as in combineLatest, here for the BiFunction form of zip.
        Observable observable = Observable.zip(source1, source2, (BiFunction<? super T1, ? super T2, ? extends R>) new Zip2Fn(resultSelector));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.zip<T1, T2, R…resultSelector(t1, t2) })");
        return observable;
    }

    /**
     * Three-source zip, where a result waits until each of the three sources has an unconsumed
     * item.
     */
    public final <T1, T2, T3, R> Observable<R> zip(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, ObservableSource<? extends T3> source3, final Function3<? super T1, ? super T2, ? super T3, ? extends R> resultSelector) {
        Intrinsics.checkParameterIsNotNull(source1, "source1");
        Intrinsics.checkParameterIsNotNull(source2, "source2");
        Intrinsics.checkParameterIsNotNull(source3, "source3");
        Intrinsics.checkParameterIsNotNull(resultSelector, "resultSelector");
        Observable observable = Observable.zip(source1, source2, source3, new Zip3Fn(resultSelector));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.zip<T1, T2, T…ltSelector(t1, t2, t3) })");
        return observable;
    }

    public final <T1, T2, T3, T4, R> Observable<R> zip(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, ObservableSource<? extends T3> source3, ObservableSource<? extends T4> source4, final Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> resultSelector) {
        Intrinsics.checkParameterIsNotNull(source1, "source1");
        Intrinsics.checkParameterIsNotNull(source2, "source2");
        Intrinsics.checkParameterIsNotNull(source3, "source3");
        Intrinsics.checkParameterIsNotNull(source4, "source4");
        Intrinsics.checkParameterIsNotNull(resultSelector, "resultSelector");
        // Zip4Fn forwards the four positional items to the Kotlin selector.
        Observable observable = Observable.zip(source1, source2, source3, source4, new Zip4Fn(resultSelector));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.zip<T1, T2, T…lector(t1, t2, t3, t4) })");
        return observable;
    }

    public final <T1, T2, T3, T4, T5, R> Observable<R> zip(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, ObservableSource<? extends T3> source3, ObservableSource<? extends T4> source4, ObservableSource<? extends T5> source5, final Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> resultSelector) {
        Intrinsics.checkParameterIsNotNull(source1, "source1");
        Intrinsics.checkParameterIsNotNull(source2, "source2");
        Intrinsics.checkParameterIsNotNull(source3, "source3");
        Intrinsics.checkParameterIsNotNull(source4, "source4");
        Intrinsics.checkParameterIsNotNull(source5, "source5");
        Intrinsics.checkParameterIsNotNull(resultSelector, "resultSelector");
        // Items that one source emits ahead of the others are buffered until the slower sources
        // catch up.
        Observable observable = Observable.zip(source1, source2, source3, source4, source5, new Zip5Fn(resultSelector));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.zip<T1, T2, T…or(t1, t2, t3, t4, t5) })");
        return observable;
    }
}
