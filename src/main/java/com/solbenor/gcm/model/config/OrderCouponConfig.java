/*
 * Pairs an OrderRule with a CouponRule, read from the JSON keys orders and coupons and stored by
 * Realm as nested objects. The order rule resolves a value per area code, while the coupon rule
 * holds a single value. Either one stays null if the JSON lacks its key.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.bm;

public class OrderCouponConfig extends RealmObject implements bm {

    @SerializedName("orders")
    private OrderRule orders;

    @SerializedName("coupons")
    private CouponRule coupons;

    public OrderCouponConfig() {
    }

    public OrderRule getOrders() {
        return realmGet$mOrders();
    }

    public void setOrders(OrderRule orderRule) {
        realmSet$mOrders(orderRule);
    }

    public CouponRule getCoupons() {
        return realmGet$mCoupons();
    }

    public void setCoupons(CouponRule couponRule) {
        realmSet$mCoupons(couponRule);
    }

    @Override
    public CouponRule realmGet$mCoupons() {
        return coupons;
    }

    @Override
    public OrderRule realmGet$mOrders() {
        return orders;
    }

    @Override
    public void realmSet$mCoupons(CouponRule couponRule) {
        coupons = couponRule;
    }

    @Override
    public void realmSet$mOrders(OrderRule orderRule) {
        orders = orderRule;
    }
}
