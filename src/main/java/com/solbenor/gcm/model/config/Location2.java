/*
 * Holds a latitude, a longitude and an int distance, read from the JSON keys lat, lon and dist and
 * stored by Realm; it is the condition nested in Banner2. As a Parcelable it writes the two
 * doubles and then the int and reads them back in that order, which is how Banner2's parcel code
 * carries it. Its accessors forward to realmGet$/realmSet$ so that Realm's proxy can redirect them
 * for managed objects.
 */
package com.solbenor.gcm.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.bo;

public class Location2 extends RealmObject implements Parcelable, bo {
    public static final Creator<Location2> CREATOR = new Creator<Location2>() {
        @Override
        public Location2 createFromParcel(Parcel parcel) {
            return new Location2(parcel);
        }

        @Override
        public Location2[] newArray(int i) {
            return new Location2[i];
        }
    };

    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    /**
     * An int in whatever unit the JSON uses; the class does no conversion or range check.
     */
    @SerializedName("dist")
    private int dist;

    public Location2() {
    }

    public double getLat() {
        return realmGet$mLat();
    }

    public void setLat(double latitude) {
        realmSet$mLat(latitude);
    }

    public double getLon() {
        return realmGet$mLon();
    }

    public void setLon(double longitude) {
        realmSet$mLon(longitude);
    }

    public int getDist() {
        return realmGet$mDist();
    }

    public void setDist(int i) {
        realmSet$mDist(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the Parcel constructor: lat, then lon, then dist.
        parcel.writeDouble(realmGet$mLat());
        parcel.writeDouble(realmGet$mLon());
        parcel.writeInt(realmGet$mDist());
    }

    protected Location2(Parcel parcel) {
        realmSet$mLat(parcel.readDouble());
        realmSet$mLon(parcel.readDouble());
        realmSet$mDist(parcel.readInt());
    }

    @Override
    public int realmGet$mDist() {
        return dist;
    }

    @Override
    public double realmGet$mLat() {
        return lat;
    }

    @Override
    public double realmGet$mLon() {
        return lon;
    }

    @Override
    public void realmSet$mDist(int i) {
        dist = i;
    }

    @Override
    public void realmSet$mLat(double latitude) {
        lat = latitude;
    }

    @Override
    public void realmSet$mLon(double longitude) {
        lon = longitude;
    }
}
