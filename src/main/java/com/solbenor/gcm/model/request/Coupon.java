/*
 * Gson fills this coupon from the server, and Realm keeps it in the user store keyed by id.
 * Because the class implements RealmModel instead of extending RealmObject, it gets none of
 * RealmObject's instance methods. asFlowable() therefore wraps the static form. isValid() and
 * isCouponValid() read the same field. The setters only assign, and nothing here checks the dates,
 * amounts or status flags against each other.
 */
package com.solbenor.gcm.model.request;

import com.google.gson.annotations.SerializedName;
import com.solbenor.gcm.model.schedule.Restaurant;

import io.reactivex.Flowable;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A coupon of the user, kept in the user store (AppConfig.CONFIG_USER) by its id. It implements
 * RealmModel rather than extending RealmObject, so isValid() is the coupon's own flag; Realm's
 * checks of the object go through RealmObject's static methods.
 */
public class Coupon implements RealmModel {

    /**
     * Primary key: a store holds at most one coupon per id.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;
    @SerializedName("discount_type")
    private int discountType;
    @SerializedName("discount_amount")
    private int discountAmount;
    /**
     * Booleans default to false. A reply without valid, used or expired therefore reads as not
     * valid, not used and not expired.
     */
    @SerializedName("valid")
    private boolean couponValid;
    @SerializedName("used")
    private boolean used;
    @SerializedName("expired")
    private boolean expired;
    /**
     * statusMessage is kept as sent; the flags above are not derived from it.
     */
    @SerializedName("status_message")
    private String statusMessage;
    @SerializedName("start_date")
    private Date startDate;
    @SerializedName("end_date")
    private Date endDate;
    @SerializedName("use_day")
    private String useDay = "";
    @SerializedName("use_time")
    private String useTime = "";
    @SerializedName("restriction_bit")
    private int restrictionBit;
    @SerializedName("restaurant")
    private Restaurant restaurant;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    /** Whether the server lets the coupon be used. */
    public boolean isValid() {
        // Same value as isCouponValid(), so a change made through setCouponValid shows in both.
        return couponValid;
    }

    public boolean isCouponValid() {
        return couponValid;
    }

    public void setCouponValid(boolean couponValid) {
        this.couponValid = couponValid;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * startDate and endDate are dates parsed by Gson and are null when absent. Nothing here
     * compares them with each other or with the current time.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getUseDay() {
        return useDay;
    }

    public void setUseDay(String useDay) {
        this.useDay = useDay;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getRestrictionBit() {
        return restrictionBit;
    }

    public void setRestrictionBit(int restrictionBit) {
        this.restrictionBit = restrictionBit;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    /** Realm's: this coupon now and again after each commit to its store. */
    public Flowable<Coupon> asFlowable() {
        // Delegates to RealmObject's static method because this class does not inherit the
        // instance form. The coupon must be managed by an open Realm for the stream to emit.
        return RealmObject.asFlowable(this);
    }
}
