/*
 * Passes Order notifications unless they carry an error, so values and completion go through.
 */
package com.solbenor.gcm.order.flow

import com.solbenor.gcm.model.order.Order
import io.reactivex.Notification
import io.reactivex.functions.Predicate

object OrderNotErrorFilter : Predicate<Notification<Order>> {
    override fun test(it: Notification<Order>) = !it.isOnError
}
