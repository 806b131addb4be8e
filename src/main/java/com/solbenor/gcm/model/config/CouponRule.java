/*
 * Holds a single string value for coupons, read from the JSON key value and stored by Realm; it is
 * the coupons half of OrderCouponConfig.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.bg;

public class CouponRule extends RealmObject implements bg {

    @SerializedName("value")
    private String value;

    public CouponRule() {
    }

    public String getValue() {
        return realmGet$mValue();
    }

    public void setValue(String str) {
        realmSet$mValue(str);
    }

    /**
     * Unlike OrderRule's lookup, this takes no area code and has no exceptions; it is just the
     * stored value.
     */
    public String getDefaultCouponValue() {
        return getValue();
    }

    @Override
    public String realmGet$mValue() {
        return value;
    }

    @Override
    public void realmSet$mValue(String str) {
        this.value = str;
    }
}
