/*
 * Predicate that keeps Unit notifications unless they carry an error, so others pass.
 */
package com.solbenor.gcm.mypage

import io.reactivex.Notification
import io.reactivex.functions.Predicate

object UnitNotErrorFilter : Predicate<Notification<Unit>> {
    override fun test(it: Notification<Unit>): Boolean = !it.isOnError
}
