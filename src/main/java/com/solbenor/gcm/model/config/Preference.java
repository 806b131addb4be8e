/*
 * Realm model of the app preferences that Gson fills from the server's keys. Each public getter
 * and setter goes through its matching realmGet$ or realmSet$ method from
 * PreferenceRealmProxyInterface. The versions of those methods in this class read or write the
 * field directly, so a subclass that overrides the pair changes what the public accessors see. The
 * unit of the two margins is not fixed here. A string field stays null when its key is missing.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.PreferenceRealmProxyInterface;
import io.realm.RealmObject;

/**
 * App preferences from the connect config.
 */
public class Preference extends RealmObject implements PreferenceRealmProxyInterface {

    @SerializedName("drawer_background")
    private String mDrawerBackground;
    @SerializedName("login_background")
    private String mLoginBackground;
    @SerializedName("service_area")
    private String mServiceArea;
    /**
     * Like the other int, this field stays 0 when the reply lacks its key.
     */
    @SerializedName("closing_alert_margin")
    private int mClosingAlertMargin;
    @SerializedName("closing_time_margin")
    private int mClosingTimeMargin;
    @SerializedName("chefly_service_area")
    private String mCheflyServiceArea;

    /**
     * Reads through realmGet$ rather than the field, so any override of the accessor pair is
     * honoured here and in every accessor below.
     */
    public String getDrawerBackground() {
        return realmGet$mDrawerBackground();
    }

    public void setDrawerBackground(String drawerBackground) {
        realmSet$mDrawerBackground(drawerBackground);
    }

    public String getLoginBackground() {
        return realmGet$mLoginBackground();
    }

    public void setLoginBackground(String loginBackground) {
        realmSet$mLoginBackground(loginBackground);
    }

    public String getServiceArea() {
        return realmGet$mServiceArea();
    }

    public void setServiceArea(String serviceArea) {
        realmSet$mServiceArea(serviceArea);
    }

    public int getClosingAlertMargin() {
        return realmGet$mClosingAlertMargin();
    }

    public void setClosingAlertMargin(int closingAlertMargin) {
        realmSet$mClosingAlertMargin(closingAlertMargin);
    }

    public int getClosingTimeMargin() {
        return realmGet$mClosingTimeMargin();
    }

    public void setClosingTimeMargin(int closingTimeMargin) {
        realmSet$mClosingTimeMargin(closingTimeMargin);
    }

    public String getCheflyServiceArea() {
        return realmGet$mCheflyServiceArea();
    }

    public void setCheflyServiceArea(String cheflyServiceArea) {
        realmSet$mCheflyServiceArea(cheflyServiceArea);
    }

    /**
     * The interface requires this accessor pair. Here it touches the field directly, and the
     * public getter and setter above depend on it.
     */
    @Override
    public String realmGet$mDrawerBackground() {
        return mDrawerBackground;
    }

    @Override
    public void realmSet$mDrawerBackground(String value) {
        this.mDrawerBackground = value;
    }

    @Override
    public String realmGet$mLoginBackground() {
        return mLoginBackground;
    }

    @Override
    public void realmSet$mLoginBackground(String value) {
        this.mLoginBackground = value;
    }

    @Override
    public String realmGet$mServiceArea() {
        return mServiceArea;
    }

    @Override
    public void realmSet$mServiceArea(String value) {
        this.mServiceArea = value;
    }

    @Override
    public int realmGet$mClosingAlertMargin() {
        return mClosingAlertMargin;
    }

    @Override
    public void realmSet$mClosingAlertMargin(int value) {
        this.mClosingAlertMargin = value;
    }

    @Override
    public int realmGet$mClosingTimeMargin() {
        return mClosingTimeMargin;
    }

    @Override
    public void realmSet$mClosingTimeMargin(int value) {
        this.mClosingTimeMargin = value;
    }

    /**
     * Last pair, for the chefly service area. Like the others it does no conversion, so the
     * server's string is kept exactly as sent.
     */
    @Override
    public String realmGet$mCheflyServiceArea() {
        return mCheflyServiceArea;
    }

    @Override
    public void realmSet$mCheflyServiceArea(String value) {
        this.mCheflyServiceArea = value;
    }
}
