/*
 * Filters out error Unit notifications, while onNext and onComplete ones pass through.
 */
package com.solbenor.gcm.order.flow

import io.reactivex.Notification
import io.reactivex.functions.Predicate

object SecondUnitNotErrorFilter : Predicate<Notification<Unit>> {
    override fun test(it: Notification<Unit>) = !it.isOnError
}
