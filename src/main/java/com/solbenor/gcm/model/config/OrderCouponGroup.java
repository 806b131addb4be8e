/*
 * Holds two Realm lists: OrderItem entries under the JSON key orders and CouponItem entries under
 * coupons, each item carrying an id and a name. The public getters and setters forward to the
 * realmGet$/realmSet$ methods, which Realm's generated proxy overrides for managed objects. Either
 * list stays null until it is set or until Gson fills it from its key, so callers iterating it
 * must allow for that.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.FiltersRealmProxyInterface;

public class OrderCouponGroup extends RealmObject implements FiltersRealmProxyInterface {

    @SerializedName("orders")
    private RealmList<OrderItem> orders;

    @SerializedName("coupons")
    private RealmList<CouponItem> coupons;

    public OrderCouponGroup() {
    }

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
     * The accessors of the FiltersRealmProxyInterface, typed as its proxy overrides them.
     */
    @Override
    public RealmList<CouponItem> realmGet$mCoupons() {
        return coupons;
    }

    @Override
    public RealmList<OrderItem> realmGet$mOrders() {
        return orders;
    }

    @Override
    public void realmSet$mCoupons(RealmList<CouponItem> realmList) {
        coupons = realmList;
    }

    @Override
    public void realmSet$mOrders(RealmList<OrderItem> realmList) {
        orders = realmList;
    }
}
