package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A delivery fee (or tip) of a restaurant: the fee that applies from a minimum order amount.
 */
public class DeliveryFee2 extends RealmObject {

    /**
     * Restaurant.getMinimumOrderAmount takes the lowest minimum across tiers.
     * Restaurant.deliveryTip reads only the first tier's fee.
     */
    @SerializedName("minimum_order_amount")
    private int mMinimumOrderAmount;
    @SerializedName("fee")
    private int mFee;

    public int getMinimumOrderAmount() {
        return mMinimumOrderAmount;
    }

    public void setMinimumOrderAmount(int minimumOrderAmount) {
        this.mMinimumOrderAmount = minimumOrderAmount;
    }

    public int getFee() {
        return mFee;
    }

    public void setFee(int fee) {
        this.mFee = fee;
    }
}
