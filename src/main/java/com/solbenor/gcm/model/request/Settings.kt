package com.solbenor.gcm.model.request

import com.google.gson.annotations.SerializedName

/**
 * The reply to a request for a phone verification code (GET v1/auth/verification_code): the token
 * that the verification sends back with the code. The screen adds the phone number, the code and
 * whether it was verified.
 */
class Settings {
    /**
     * Each field stays null, or false, until the reply or the screen sets it; Gson leaves absent
     * fields at these values.
     */
    @SerializedName("phone")
    var phoneNumber: String? = null
    @SerializedName("token")
    var token: String? = null
    @SerializedName("verification_code")
    var verification_code: String? = null
    @SerializedName("verified")
    var verified: Boolean = false
}
