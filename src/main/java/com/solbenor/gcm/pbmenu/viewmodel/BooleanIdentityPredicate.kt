/*
 * Predicate that returns its Boolean unchanged, so filtering keeps true values.
 */
package com.solbenor.gcm.pbmenu.viewmodel

import io.reactivex.functions.Predicate

internal object BooleanIdentityPredicate : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean = t
}
