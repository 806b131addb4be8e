/*
 * Shared helpers, compiled into a CommonUtilsKt class for Java callers. They cover default-locale
 * number formatting, list-to-RealmList copying, URL decoding that never throws, a NetworkUtility
 * listener adapter, and copying text to the clipboard.
 */
@file:JvmName("CommonUtilsKt")

package com.solbenor.gcm.util

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import com.belnovex.android.NetworkUtility
import com.solbenor.gcm.App
import io.realm.RealmList
import java.net.URLDecoder
import java.text.NumberFormat
import org.json.JSONObject

fun Int.toNumberFormat(): String = NumberFormat.getInstance().format(this)

fun Long.toNumberFormat(): String = NumberFormat.getInstance().format(this)

/**
 * Copies the elements into a new, unmanaged RealmList.
 */
fun <E> List<E>.toRealmList(): RealmList<E> = RealmList<E>().apply { addAll(this@toRealmList) }

/**
 * Decodes as UTF-8, so "+" becomes a space. On any exception, such as a malformed "%" sequence,
 * the input is returned unchanged.
 */
fun String.decodeUrlEncoding(): String {
    return try {
        val text = URLDecoder.decode(this@decodeUrlEncoding, "utf-8")
        text
    } catch (e: Exception) {
        this@decodeUrlEncoding
    }
}

/**
 * Error and completion both call listener with the code alone, dropping message and data. A null
 * code arrives as the text "code is null".
 */
fun belnoVexResult(listener: (code: String) -> Unit) = object : NetworkUtility.ObjectListener {
    override fun onError(code: String?, message: String?) {
        listener(code ?: "code is null")
    }

    override fun onComplete(code: String?, message: String?, data: JSONObject?) {
        listener(code ?: "code is null")
    }
}

fun String.copyToClipboard() {
    val textCd = ClipData.Item(this)
    val clip = ClipData(ClipDescription("text_data", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)), textCd)
    // Uses the application context from App.get().
    val cbManager: ClipboardManager = App.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cbManager.setPrimaryClip(clip)
}
