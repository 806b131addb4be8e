/*
 * Filter test that drops error notifications of an address-list stream and passes value and
 * completion notifications.
 */
package com.solbenor.gcm.addresssetting.viewmodel

import com.solbenor.gcm.model.request.Address
import io.reactivex.Notification
import io.reactivex.functions.Predicate

private object NonErrorUserListPredicate : Predicate<Notification<List<Address>>> {
    override fun test(it: Notification<List<Address>>): Boolean = !it.isOnError
}
