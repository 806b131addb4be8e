/*
 * Predicate that keeps User notifications unless they carry an error, so next and complete signals
 * pass.
 */
package com.solbenor.gcm.mypage

import com.solbenor.gcm.model.request.User
import io.reactivex.Notification
import io.reactivex.functions.Predicate

object UserNotErrorFilter : Predicate<Notification<User>> {
    override fun test(it: Notification<User>): Boolean = !it.isOnError
}
