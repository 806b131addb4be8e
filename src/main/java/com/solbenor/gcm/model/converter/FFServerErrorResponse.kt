/*
 * Gson model of a server error body; error is null when the body has no error key.
 */
package com.solbenor.gcm.model.converter

import com.google.gson.annotations.SerializedName

data class FFServerErrorResponse(
        @SerializedName("error") val error: ResponseError? = null
) {
    override fun toString(): String {
        return "FFServerError(error=${error})"
    }
}
