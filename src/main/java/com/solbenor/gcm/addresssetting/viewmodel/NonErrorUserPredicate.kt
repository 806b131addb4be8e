/*
 * Passes single-address notifications unless they carry an error, so value and completion signals
 * survive.
 */
package com.solbenor.gcm.addresssetting.viewmodel

import com.solbenor.gcm.model.request.Address
import io.reactivex.Notification
import io.reactivex.functions.Predicate

private object NonErrorUserPredicate : Predicate<Notification<Address>> {
    override fun test(it: Notification<Address>): Boolean = !it.isOnError
}
