/*
 * Maps any Unit to an empty Observable of Result2, which emits nothing and only completes.
 */
package com.solbenor.gcm.order.flow

import io.reactivex.Observable
import io.reactivex.functions.Function

object StockEmptyResultMapper : Function<Unit, Observable<Result2>> {
    override fun apply(it: Unit): Observable<Result2> = Observable.empty()
}
