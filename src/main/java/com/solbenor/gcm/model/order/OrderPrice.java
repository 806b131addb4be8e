/*
 * Holds an order's price breakdown as whole-number amounts, filled by Gson from the snake_case
 * keys named in each annotation and kept Serializable so it can be passed as one object. The
 * discount fields are stored exactly as given: nothing here subtracts them from the menu total or
 * delivery fee, so callers compute any amount payable.
 */
package com.solbenor.gcm.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderPrice implements Serializable {

    /**
     * Gson sets these by reflection, so a key missing from the JSON leaves its field at 0 rather
     * than failing.
     */
    @SerializedName("menu_total")
    private int mMenuTotal;

    @SerializedName("delivery_fee")
    private int mDeliveryFee;

    @SerializedName("event_discount_menu")
    private int mEventDiscountMenu;

    @SerializedName("event_discount_delivery")
    private int mEventDiscountDelivery;

    @SerializedName("coupon_discount")
    private int mCouponDiscount;

    public int getMenuTotal() {
        return mMenuTotal;
    }

    public void setMenuTotal(int menuTotal) {
        mMenuTotal = menuTotal;
    }

    public int getDeliveryFee() {
        return mDeliveryFee;
    }

    public void setDeliveryFee(int deliveryFee) {
        mDeliveryFee = deliveryFee;
    }

    public int getEventDiscountMenu() {
        return mEventDiscountMenu;
    }

    public void setEventDiscountMenu(int eventDiscountMenu) {
        mEventDiscountMenu = eventDiscountMenu;
    }

    public int getEventDiscountDelivery() {
        return mEventDiscountDelivery;
    }

    public void setEventDiscountDelivery(int eventDiscountDelivery) {
        mEventDiscountDelivery = eventDiscountDelivery;
    }

    public int getCouponDiscount() {
        return mCouponDiscount;
    }

    public void setCouponDiscount(int couponDiscount) {
        mCouponDiscount = couponDiscount;
    }
}
