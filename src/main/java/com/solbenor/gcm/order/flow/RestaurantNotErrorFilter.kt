/*
 * Keeps Restaurant notifications that are not errors, so only onNext and onComplete pass.
 */
package com.solbenor.gcm.order.flow

import com.solbenor.gcm.model.schedule.Restaurant
import io.reactivex.Notification
import io.reactivex.functions.Predicate

object RestaurantNotErrorFilter : Predicate<Notification<Restaurant>> {
    override fun test(it: Notification<Restaurant>) = !it.isOnError
}
