/*
 * A do-nothing function object for anything that takes an (Intent) -> Unit, leaving the intent
 * unchanged.
 */
package com.solbenor.gcm.util

import android.content.Intent

object EmptyIntentConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) = Unit
}
