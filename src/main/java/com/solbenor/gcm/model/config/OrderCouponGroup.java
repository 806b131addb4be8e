package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.bw;

/**
 * Realm entity grouping the lists of order entries and coupon entries, parsed from "orders" and
 * "coupons".
 */
public class OrderCouponGroup extends RealmObject implements bw {

    @SerializedName("orders")
    private RealmList<OrderItem> orders;

    @SerializedName("coupons")
    private RealmList<CouponItem> coupons;

    public OrderCouponGroup() {
    }

    /**
     * Returns null when the key was absent from the JSON. Callers iterating the list must check
     * for this.
     */
    public RealmList<OrderItem> getOrders() {
        return realmGet$mOrders();
    }

    public void setOrders(RealmList<OrderItem> realmList) {
        realmSet$mOrders(realmList);
    }

    public RealmList<CouponItem> getCoupons() {
        return realmGet$mCoupons();
    }

    public void setCoupons(RealmList<CouponItem> realmList) {
        realmSet$mCoupons(realmList);
    }

    /**
     * The raw RealmList accessors satisfy the bw interface. The typed getters narrow the result
     * unchecked.
     */
    @Override
    public RealmList realmGet$mCoupons() {
        return coupons;
    }

    @Override
    public RealmList realmGet$mOrders() {
        return orders;
    }

    @Override
    public void realmSet$mCoupons(RealmList realmList) {
        coupons = realmList;
    }

    @Override
    public void realmSet$mOrders(RealmList realmList) {
        orders = realmList;
    }
}
