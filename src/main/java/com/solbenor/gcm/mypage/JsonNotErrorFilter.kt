/*
 * Predicate that keeps JsonObject notifications unless they carry an error, so next and complete
 * signals pass.
 */
package com.solbenor.gcm.mypage

import com.google.gson.JsonObject
import io.reactivex.Notification
import io.reactivex.functions.Predicate

object JsonNotErrorFilter : Predicate<Notification<JsonObject>> {
    override fun test(it: Notification<JsonObject>): Boolean = !it.isOnError
}
