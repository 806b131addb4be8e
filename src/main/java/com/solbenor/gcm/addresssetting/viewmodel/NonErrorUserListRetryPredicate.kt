/*
 * Same logic as the other address-list predicate: a notification passes unless it holds an error.
 */
package com.solbenor.gcm.addresssetting.viewmodel

import com.solbenor.gcm.model.request.Address
import io.reactivex.Notification
import io.reactivex.functions.Predicate

private object NonErrorUserListRetryPredicate : Predicate<Notification<List<Address>>> {
    override fun test(it: Notification<List<Address>>): Boolean = !it.isOnError
}
