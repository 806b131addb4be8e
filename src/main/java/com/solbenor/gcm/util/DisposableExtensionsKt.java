/*
 * Registers a Disposable with a CompositeDisposable, so it is disposed together with the
 * composite's other members; the receiver comes first, as in an extension-style call.
 */
package com.solbenor.gcm.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class DisposableExtensionsKt {
    public static final void addTo(Disposable receiver, CompositeDisposable disposable) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        disposable.add(receiver);
    }
}
