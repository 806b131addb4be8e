/*
 * Holds a reply's "text" field as message, which defaults to an empty string when the field is
 * missing.
 */
package com.solbenor.gcm.network

import com.google.gson.annotations.SerializedName

data class TextResponse(@SerializedName("text") val message: String = "")
