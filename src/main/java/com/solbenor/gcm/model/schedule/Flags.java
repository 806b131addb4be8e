/*
 * Holds four yes/no marks that a restaurant carries from the server (event, discount, delivery and
 * review) and sits nested in a Restaurant. Each public is/set method reaches its field only
 * through its realmGet$/realmSet$ pair.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.dg;

/**
 * Marks a restaurant carries: event, discount, delivery and review.
 */
public class Flags extends RealmObject implements dg {

    /**
     * Each flag defaults to false, so a key missing from the JSON reads as an unset mark.
     */
    @SerializedName("event")
    private boolean mEvent;
    @SerializedName("discount")
    private boolean mDiscount;
    @SerializedName("delivery")
    private boolean mDelivery;
    @SerializedName("review")
    private boolean mReview;

    /**
     * The is-prefixed getters call the realmGet$ methods, so a subclass that overrides
     * realmGet$mEvent and the others changes what isEvent and its siblings return.
     */
    public boolean isEvent() {
        return realmGet$mEvent();
    }

    public void setEvent(boolean event) {
        realmSet$mEvent(event);
    }

    public boolean isDiscount() {
        return realmGet$mDiscount();
    }

    public void setDiscount(boolean discount) {
        realmSet$mDiscount(discount);
    }

    public boolean isDelivery() {
        return realmGet$mDelivery();
    }

    public void setDelivery(boolean delivery) {
        realmSet$mDelivery(delivery);
    }

    public boolean isReview() {
        return realmGet$mReview();
    }

    public void setReview(boolean review) {
        realmSet$mReview(review);
    }

    /**
     * The pairs below are the only code that touches the four fields directly.
     */
    @Override
    public boolean realmGet$mEvent() {
        return mEvent;
    }

    @Override
    public void realmSet$mEvent(boolean value) {
        this.mEvent = value;
    }

    @Override
    public boolean realmGet$mDiscount() {
        return mDiscount;
    }

    @Override
    public void realmSet$mDiscount(boolean value) {
        this.mDiscount = value;
    }

    @Override
    public boolean realmGet$mDelivery() {
        return mDelivery;
    }

    @Override
    public void realmSet$mDelivery(boolean value) {
        this.mDelivery = value;
    }

    @Override
    public boolean realmGet$mReview() {
        return mReview;
    }

    @Override
    public void realmSet$mReview(boolean value) {
        this.mReview = value;
    }
}
