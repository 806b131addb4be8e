/*
 * Predicate that keeps Settings notifications unless they carry an error, letting next and
 * complete signals through.
 */
package com.solbenor.gcm.mypage

import com.solbenor.gcm.model.request.Settings
import io.reactivex.Notification
import io.reactivex.functions.Predicate

object SettingsNotErrorFilter : Predicate<Notification<Settings>> {
    override fun test(it: Notification<Settings>): Boolean = !it.isOnError
}
