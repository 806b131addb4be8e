/*
 * Stores a formatted address and its coordinates as a Realm object, filled by Gson from
 * formatted_address, lat and lon. Each public getter and setter calls the matching
 * realmGet$/realmSet$ method of the cs interface, so a proxy subclass overriding those methods
 * serves managed data while a plain instance uses its own fields.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.cs;
import io.realm.internal.RealmObjectProxy;

/**
 * 지오 주소
 */
public class GeoAddress extends RealmObject implements cs {

    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("lat")
    private double lat;                                // 위도

    @SerializedName("lon")
    private double lon;                                // 경도

    /**
     * Only a proxy instance gets its Realm context injected here; for a plain instance the check
     * is false and nothing happens.
     */
    public GeoAddress() {
        // Realm 프록시인 경우 객체 컨텍스트 주입
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getFormattedAddress() {
        return this.realmGet$formattedAddress();
    }

    public final void setFormattedAddress(String formattedAddress) {
        this.realmSet$formattedAddress(formattedAddress);
    }

    public final double getLat() {
        return this.realmGet$lat();
    }

    public final void setLat(double lat) {
        this.realmSet$lat(lat);
    }

    public final double getLon() {
        return this.realmGet$lon();
    }

    public final void setLon(double lon) {
        this.realmSet$lon(lon);
    }

    /**
     * Within this class these pairs are the only code touching the fields directly; a new field
     * should follow the same pattern so the public accessors keep working on proxies.
     */
    @Override
    public String realmGet$formattedAddress() {
        return this.formattedAddress;
    }

    @Override
    public double realmGet$lat() {
        return this.lat;
    }

    @Override
    public double realmGet$lon() {
        return this.lon;
    }

    @Override
    public void realmSet$formattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lon(double lon) {
        this.lon = lon;
    }
}
