/*
 * Predicate that keeps Coupon2 notifications unless they carry an error, so next and complete
 * signals pass.
 */
package com.solbenor.gcm.mypage

import com.solbenor.gcm.model.request.Coupon2
import io.reactivex.Notification
import io.reactivex.functions.Predicate

object ItemNotErrorFilter : Predicate<Notification<Coupon2>> {
    override fun test(it: Notification<Coupon2>): Boolean = !it.isOnError
}
