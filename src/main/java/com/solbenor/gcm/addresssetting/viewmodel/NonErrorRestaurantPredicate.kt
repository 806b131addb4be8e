/*
 * Filter test that keeps restaurant notifications unless they carry an error, so value and
 * completion signals pass.
 */
package com.solbenor.gcm.addresssetting.viewmodel

import com.solbenor.gcm.model.schedule.Restaurant
import io.reactivex.Notification
import io.reactivex.functions.Predicate

private object NonErrorRestaurantPredicate : Predicate<Notification<Restaurant>> {
    override fun test(it: Notification<Restaurant>): Boolean = !it.isOnError
}
