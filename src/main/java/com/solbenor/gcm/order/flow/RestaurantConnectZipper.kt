/*
 * Joins a Restaurant and a Connect into a Pair, restaurant first, as an RxJava BiFunction.
 */
package com.solbenor.gcm.order.flow

import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.schedule.Restaurant
import io.reactivex.functions.BiFunction

object RestaurantConnectZipper : BiFunction<Restaurant, Connect, Pair<Restaurant, Connect>> {
    override fun apply(restaurant: Restaurant, connect: Connect) = restaurant to connect
}
