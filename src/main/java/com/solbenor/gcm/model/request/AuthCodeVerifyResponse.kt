package com.solbenor.gcm.model.request

import com.google.gson.annotations.SerializedName

/**
 * The reply to a phone verification (GET v1/auth/verify).
 */
open class AuthCodeVerifyResponse {
    /**
     * Open so Coupon2 can extend it; false when the reply omits it.
     */
    @SerializedName("verified")
    var verified: Boolean = false
}
