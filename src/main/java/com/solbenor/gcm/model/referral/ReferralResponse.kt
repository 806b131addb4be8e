/*
 * Holds a referral's image, code and url, read by Gson from same-named JSON keys.
 */
package com.solbenor.gcm.model.referral

import com.google.gson.annotations.SerializedName

data class ReferralResponse(
        @SerializedName("image")
        val image : String,

        @SerializedName("code")
        val code : String,

        @SerializedName("url")
        val url : String
)
