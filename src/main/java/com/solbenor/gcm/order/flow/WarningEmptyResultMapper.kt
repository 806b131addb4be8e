/*
 * Turns each Unit into an Observable of Result2 that completes at once and emits nothing.
 */
package com.solbenor.gcm.order.flow

import io.reactivex.Observable
import io.reactivex.functions.Function

object WarningEmptyResultMapper : Function<Unit, Observable<Result2>> {
    override fun apply(it: Unit): Observable<Result2> = Observable.empty()
}
