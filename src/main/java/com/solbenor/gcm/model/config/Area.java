/*
 * Holds the service-area settings of an address as a Realm-stored, Gson-mapped object, and decides
 * whether the area's service window is open at the current server time. Each public getter and
 * setter goes through the matching realmGet$/realmSet$ method, which here reads or writes the
 * plain field. enableTimeSolbenorServiceTime turns start and end into minutes after midnight with
 * minutesOfDay, then checks the current minute against that window.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;
import com.solbenor.gcm.util.ServerClock;

import io.realm.RealmObject;
import io.realm.ServiceAreaProxyInterface;

import java.util.Calendar;

/**
 * The service area of the current address: whether it is served, its hours and delivery limits.
 */
public class Area extends RealmObject implements ServiceAreaProxyInterface {

    /**
     * The SerializedName keys are the JSON names Gson maps onto these fields.
     */
    @SerializedName("area_code")
    private long mAreaCode;
    @SerializedName("service_area")
    private boolean mServiceArea;
    @SerializedName("start")
    private String mStart;
    @SerializedName("end")
    private String mEnd;
    @SerializedName("use_delivery_distance")
    private boolean mUseDeliveryDistance;
    @SerializedName("use_delivery_time")
    private boolean mUseDeliveryTime;
    @SerializedName("delivery_distance_float")
    private float mDeliveryDistanceFloat;
    @SerializedName("delivery_time")
    private int mDeliveryTime;
    @SerializedName("delivery_time_message")
    private String mDeliveryTimeMessage;

    /**
     * Reads through realmGet$mAreaCode rather than the field, so an override of that accessor
     * takes effect; every getter and setter below follows the same pattern.
     */
    public long getAreaCode() {
        return realmGet$mAreaCode();
    }

    public void setAreaCode(long areaCode) {
        realmSet$mAreaCode(areaCode);
    }

    public boolean isServiceArea() {
        return realmGet$mServiceArea();
    }

    public void setServiceArea(boolean serviceArea) {
        realmSet$mServiceArea(serviceArea);
    }

    public String getStart() {
        return realmGet$mStart();
    }

    public void setStart(String start) {
        realmSet$mStart(start);
    }

    public String getEnd() {
        return realmGet$mEnd();
    }

    public void setEnd(String end) {
        realmSet$mEnd(end);
    }

    public boolean isUseDeliveryDistance() {
        return realmGet$mUseDeliveryDistance();
    }

    public void setUseDeliveryDistance(boolean useDeliveryDistance) {
        realmSet$mUseDeliveryDistance(useDeliveryDistance);
    }

    public boolean isUseDeliveryTime() {
        return realmGet$mUseDeliveryTime();
    }

    public void setUseDeliveryTime(boolean useDeliveryTime) {
        realmSet$mUseDeliveryTime(useDeliveryTime);
    }

    public float getDeliveryDistanceFloat() {
        return realmGet$mDeliveryDistanceFloat();
    }

    public void setDeliveryDistanceFloat(float deliveryDistanceFloat) {
        realmSet$mDeliveryDistanceFloat(deliveryDistanceFloat);
    }

    public int getDeliveryTime() {
        return realmGet$mDeliveryTime();
    }

    public void setDeliveryTime(int deliveryTime) {
        realmSet$mDeliveryTime(deliveryTime);
    }

    public String getDeliveryTimeMessage() {
        return realmGet$mDeliveryTimeMessage();
    }

    public void setDeliveryTimeMessage(String deliveryTimeMessage) {
        realmSet$mDeliveryTimeMessage(deliveryTimeMessage);
    }

    /**
     * On this class the realmGet$/realmSet$ methods required by ServiceAreaProxyInterface are
     * plain field reads and writes.
     */
    @Override
    public long realmGet$mAreaCode() {
        return mAreaCode;
    }

    @Override
    public void realmSet$mAreaCode(long value) {
        this.mAreaCode = value;
    }

    @Override
    public boolean realmGet$mServiceArea() {
        return mServiceArea;
    }

    @Override
    public void realmSet$mServiceArea(boolean value) {
        this.mServiceArea = value;
    }

    @Override
    public String realmGet$mStart() {
        return mStart;
    }

    @Override
    public void realmSet$mStart(String value) {
        this.mStart = value;
    }

    @Override
    public String realmGet$mEnd() {
        return mEnd;
    }

    @Override
    public void realmSet$mEnd(String value) {
        this.mEnd = value;
    }

    @Override
    public boolean realmGet$mUseDeliveryDistance() {
        return mUseDeliveryDistance;
    }

    @Override
    public void realmSet$mUseDeliveryDistance(boolean value) {
        this.mUseDeliveryDistance = value;
    }

    @Override
    public boolean realmGet$mUseDeliveryTime() {
        return mUseDeliveryTime;
    }

    @Override
    public void realmSet$mUseDeliveryTime(boolean value) {
        this.mUseDeliveryTime = value;
    }

    @Override
    public float realmGet$mDeliveryDistanceFloat() {
        return mDeliveryDistanceFloat;
    }

    @Override
    public void realmSet$mDeliveryDistanceFloat(float value) {
        this.mDeliveryDistanceFloat = value;
    }

    @Override
    public int realmGet$mDeliveryTime() {
        return mDeliveryTime;
    }

    @Override
    public void realmSet$mDeliveryTime(int value) {
        this.mDeliveryTime = value;
    }

    @Override
    public String realmGet$mDeliveryTimeMessage() {
        return mDeliveryTimeMessage;
    }

    @Override
    public void realmSet$mDeliveryTimeMessage(String value) {
        this.mDeliveryTimeMessage = value;
    }

    /**
     * Whether the service of the area runs now: the (server) time of day lies from start to end
     * ("HH:mm", an end before the start reaching past midnight). Without both times it always runs.
     */
    public boolean enableTimeSolbenorServiceTime() {
        // Both ends are parsed again on each call; for example "09:00" and "21:00" give 540 and
        // 1260.
        int start = minutesOfDay(getStart());
        int end = minutesOfDay(getEnd());
        // A missing or unparsable time (-1) turns the check off rather than closing the service.
        if (start < 0 || end < 0) {
            return true;
        }
        // Calendar.getInstance uses the device's default time zone, so the server epoch time
        // becomes local hours and minutes.
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(ServerClock.currentTimeMillis());
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // With 540 and 1260 the window includes the start and excludes the end, so 21:00 is
        // closed. Start 1320 ("22:00") with end 120 ("02:00") wraps: 23:30 (1410) and 01:00 (60)
        // are open, while 12:00 (720) is closed. Equal start and end take the first branch and are
        // never open.
        return start <= end ? start <= minute && minute < end : minute >= start || minute < end;
    }

    /** "HH:mm" as minutes after midnight, -1 for none. */
    public static int minutesOfDay(String time) {
        if (time == null) {
            return -1;
        }
        // Only the first two parts count, so " 09:30 " and "09:30:15" both give 570. "0930" has
        // one part and gives -1, and "ab:cd" fails to parse and gives -1. Values are not
        // range-checked, so "25:00" gives 1500.
        String[] parts = time.trim().split(":");
        try {
            return parts.length < 2 ? -1 : Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
