package com.solbenor.gcm.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/*
 * Kotlin forms of the util statics that Java screens call: each hands on to the static.
 */

fun Disposable.addTo(disposable: CompositeDisposable) = DisposableExtensionsKt.addTo(this, disposable)

fun View.hideSoftInput() = EditTextUtils.hideSoftInput(this)

fun convertDipToPx(context: Context, dip: Float): Int = DisplayUtils.convertDipToPx(context, dip)

/**
 * Starts activity T for a result; configure may add extras to the intent first.
 */
inline fun <reified T : Activity> Activity.startActivityForResult(
    requestCode: Int,
    noinline configure: (Intent) -> Unit = EmptyIntentConfigurer
) {
    // T must be reified to name its class here. also hands the same intent to configure before it
    // is started.
    startActivityForResult(Intent(this, T::class.java).also(configure), requestCode)
}
