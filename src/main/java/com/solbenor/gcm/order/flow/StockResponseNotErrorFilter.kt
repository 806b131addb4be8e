/*
 * Lets RestaurantStockResponse notifications through unless they are errors, so values and
 * completion still reach downstream.
 */
package com.solbenor.gcm.order.flow

import com.solbenor.gcm.model.schedule.RestaurantStockResponse
import io.reactivex.Notification
import io.reactivex.functions.Predicate

object StockResponseNotErrorFilter : Predicate<Notification<RestaurantStockResponse>> {
    override fun test(it: Notification<RestaurantStockResponse>) = !it.isOnError
}
