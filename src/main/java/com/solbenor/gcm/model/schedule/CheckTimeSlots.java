/*
 * Holds a restaurant's reservation slot data: how many slots are free, a start and an end hour,
 * and the list of order hours. A Restaurant keeps one of these, and every public accessor reaches
 * its field through the matching realmGet$/realmSet$ pair.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.CheckTimeSlotsProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Reservation time slots of a restaurant.
 */
public class CheckTimeSlots extends RealmObject implements CheckTimeSlotsProxyInterface {

    /**
     * Kept as received. Nothing in this class lowers it when a slot is taken.
     */
    @SerializedName("available_slots")
    private int availableSlots;
    /**
     * Both hours are longs stored exactly as the JSON gives them. This class does no unit
     * conversion and does not check that start comes before end.
     */
    @SerializedName("start_hour")
    private long startHour;
    @SerializedName("end_hour")
    private long endHour;
    /**
     * Written with the full package name. It has no initializer, so it stays null when the JSON
     * has no order_hours key.
     */
    @SerializedName("order_hours")
    private RealmList<com.solbenor.gcm.model.schedule.OpenHour> orderHours;

    public int getAvailableSlots() {
        return realmGet$availableSlots();
    }

    public void setAvailableSlots(int availableSlots) {
        realmSet$availableSlots(availableSlots);
    }

    public long getStartHour() {
        return realmGet$startHour();
    }

    public void setStartHour(long startHour) {
        realmSet$startHour(startHour);
    }

    public long getEndHour() {
        return realmGet$endHour();
    }

    public void setEndHour(long endHour) {
        realmSet$endHour(endHour);
    }

    public RealmList<com.solbenor.gcm.model.schedule.OpenHour> getOrderHours() {
        return realmGet$orderHours();
    }

    public void setOrderHours(RealmList<com.solbenor.gcm.model.schedule.OpenHour> orderHours) {
        realmSet$orderHours(orderHours);
    }

    @Override
    public int realmGet$availableSlots() {
        return availableSlots;
    }

    @Override
    public void realmSet$availableSlots(int value) {
        this.availableSlots = value;
    }

    @Override
    public long realmGet$startHour() {
        return startHour;
    }

    @Override
    public void realmSet$startHour(long value) {
        this.startHour = value;
    }

    @Override
    public long realmGet$endHour() {
        return endHour;
    }

    @Override
    public void realmSet$endHour(long value) {
        this.endHour = value;
    }

    @Override
    public RealmList<com.solbenor.gcm.model.schedule.OpenHour> realmGet$orderHours() {
        return orderHours;
    }

    @Override
    public void realmSet$orderHours(RealmList<com.solbenor.gcm.model.schedule.OpenHour> value) {
        this.orderHours = value;
    }
}
