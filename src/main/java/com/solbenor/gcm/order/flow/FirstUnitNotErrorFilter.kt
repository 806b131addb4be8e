/*
 * Passes Unit notifications unless they are errors, so onNext and onComplete go through.
 */
package com.solbenor.gcm.order.flow

import io.reactivex.Notification
import io.reactivex.functions.Predicate

object FirstUnitNotErrorFilter : Predicate<Notification<Unit>> {
    override fun test(it: Notification<Unit>) = !it.isOnError
}
