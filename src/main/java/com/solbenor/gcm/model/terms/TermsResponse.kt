/*
 * Wraps terms text that Gson reads from the JSON key "text".
 */
package com.solbenor.gcm.model.terms

import com.google.gson.annotations.SerializedName

data class TermsResponse(
        @SerializedName("text")
        val text: String
)
