package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The extra delivery fee rule of a restaurant (추가 배달료 적용 규칙).
 */
public class ExtraDeliveryFeeRule extends RealmObject {

    /**
     * The type code is kept as the server sends it. Nothing in this class checks or maps it.
     */
    @SerializedName("type")
    private int mType;
    @SerializedName("fee")
    private int mFee;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getFee() {
        return mFee;
    }

    public void setFee(int fee) {
        this.mFee = fee;
    }
}
