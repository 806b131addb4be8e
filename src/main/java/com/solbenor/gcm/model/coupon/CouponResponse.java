/*
 * Holds a coupon reply parsed by Gson from the keys coupon, message and redirect_url; with no
 * setters, its fields are filled only by deserialization and read back through the getters.
 */
package com.solbenor.gcm.model.coupon;

import com.solbenor.gcm.model.request.Coupon;
import com.google.gson.annotations.SerializedName;

/**
 * 쿠폰 응답.
 */
public final class CouponResponse {
    @SerializedName("coupon")
    private Coupon coupon;

    @SerializedName("message")
    private String message;

    @SerializedName("redirect_url")
    private String redirectUrl;

    public final Coupon getCoupon() {
        return this.coupon;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }
}
