/*
 * Stores a latitude, longitude and distance as a Realm object that can also be written to an
 * Android Parcel. Gson maps the JSON keys lat, lon and dist onto the three fields. The public
 * accessors go through the realmGet$ and realmSet$ methods rather than the fields, so a
 * Realm-managed proxy subclass can supply the values from the database. The Parcel constructor and
 * writeToParcel must read and write the same three values in the same order.
 */
package com.solbenor.gcm.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.cm;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.NotNull;

public class Location2 extends RealmObject implements Parcelable, cm {

    /**
     * Android finds this static CREATOR by name when it rebuilds instances from a Parcel.
     */
    public static final Creator CREATOR = new Creator(null);

    @SerializedName("lat")
    private double latitude;
    @SerializedName("lon")
    private double longitude;
    @SerializedName("dist")
    private int dist;

    public Location2() {
        // Binds a Realm-managed proxy to its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final double getLatitude() {
        return realmGet$latitude();
    }

    public final void setLatitude(double d) {
        realmSet$latitude(d);
    }


    public final double getLongitude() {
        return realmGet$longitude();
    }


    public final void setLongitude(double d) {
        realmSet$longitude(d);
    }


    public final int getDist() {
        return realmGet$dist();
    }


    public final void setDist(int i) {
        realmSet$dist(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Calls the no-argument constructor first so the proxy setup runs. It then reads latitude,
     * longitude and dist in the order writeToParcel wrote them. Changing the order on one side
     * without the other would silently swap the two doubles.
     */
    public Location2(@NotNull Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        realmSet$latitude(parcel.readDouble());
        realmSet$longitude(parcel.readDouble());
        realmSet$dist(parcel.readInt());
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeDouble(realmGet$latitude());
        parcel.writeDouble(realmGet$longitude());
        parcel.writeInt(realmGet$dist());
    }

    // Proxy method
    @Override
    public int realmGet$dist() {
        return dist;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$dist(int dist) {
        this.dist = dist;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }


    public static final class Creator implements android.os.Parcelable.Creator<Location2> {

        private Creator(DefaultConstructorMarker marker) {
        }

        @Override
        @NotNull
        public Location2 createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Location2(parcel);
        }


        @Override
        @NotNull
        public Location2[] newArray(int i) {
            // Returns an array of the requested length filled with nulls, as Parcelable.Creator
            // expects.
            return new Location2[i];
        }
    }
}
