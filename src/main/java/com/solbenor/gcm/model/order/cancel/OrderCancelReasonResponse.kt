/*
 * Pairs a numeric cancel reason code with text, which Gson reads from the JSON key "description"
 * into desc.
 */
package com.solbenor.gcm.model.order.cancel

import com.google.gson.annotations.SerializedName

data class OrderCancelReasonResponse(
        @SerializedName("code")
        val code: Int,
        @SerializedName("description")
        val desc: String
)
