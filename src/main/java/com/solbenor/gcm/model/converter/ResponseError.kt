/*
 * Gson-parsed server error that is also a Throwable, so the call adapter can emit it as a stream
 * error; message overrides Throwable's message.
 */
package com.solbenor.gcm.model.converter

import com.google.gson.annotations.SerializedName

data class ResponseError(@SerializedName("code")          var code: Int = 0,
                         @SerializedName("type")          var type: String? = null,
                         @SerializedName("detail")        var detail: String? = null,
                         @SerializedName("message")       override var message: String? = null) : Throwable() {
    override fun toString(): String = ("ResponseError(code=${code}, type=${type}, detail=${detail}, message=${message})")
}
