package com.solbenor.gcm.model.cs

import com.google.gson.annotations.SerializedName

/**
 * A question of the FAQ (v2/faq) and its answer, an HTML text; isOpened is the list's state.
 */
data class Faq(
        @SerializedName("id") val id: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("text") val text: String = "") {
    /**
     * Gson skips transient fields, so every parsed question starts closed and the state is never
     * sent.
     */
    @Transient
    var isOpened: Boolean = false
}
