package com.solbenor.gcm.model.request;

import com.google.gson.annotations.SerializedName;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.converter.ResponseError;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * A delivery address of the user. The current one is kept in the address store (AppConfig.CONFIG_ADDRESS).
 */
public class Address extends RealmObject {

    /**
     * Null on the address getAddress() makes when nothing is stored.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("formatted_address")
    private String mFormattedAddress;
    @SerializedName("street_address")
    private String mStreetAddress;
    @SerializedName("detail_address")
    private String mDetailAddress;
    @SerializedName("lat")
    private double mLat;
    @SerializedName("lon")
    private double mLon;
    @SerializedName("area_code")
    private long mAreaCode;
    /**
     * The query in getAddress() matches this field by its name, "mDefault", so renaming the field
     * means changing that string too.
     */
    @SerializedName("is_default")
    private boolean mDefault;
    @SerializedName("is_service_area")
    private boolean mServiceArea;
    /** The server's error, when this reply is one (see ApiError); not stored. */
    @Ignore
    @SerializedName("error")
    private ResponseError error;

    /** Seoul City Hall: where the map starts while no address is set. */
    static final double DEFAULT_LAT = 37.5666;
    static final double DEFAULT_LON = 126.9784;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getFormattedAddress() {
        return mFormattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.mFormattedAddress = formattedAddress;
    }

    public String getStreetAddress() {
        return mStreetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.mStreetAddress = streetAddress;
    }

    public String getDetailAddress() {
        return mDetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.mDetailAddress = detailAddress;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double lat) {
        this.mLat = lat;
    }

    public double getLon() {
        return mLon;
    }

    public void setLon(double lon) {
        this.mLon = lon;
    }

    public long getAreaCode() {
        return mAreaCode;
    }

    public void setAreaCode(long areaCode) {
        this.mAreaCode = areaCode;
    }

    public boolean isDefault() {
        return mDefault;
    }

    public void setDefault(boolean isDefault) {
        this.mDefault = isDefault;
    }

    public boolean isServiceArea() {
        return mServiceArea;
    }

    public void setServiceArea(boolean serviceArea) {
        this.mServiceArea = serviceArea;
    }

    public ResponseError getError() {
        return error;
    }

    /**
     * The current address: a detached copy of the default address kept in the address store (or of
     * the one stored there), else an address at the map's start point.
     */
    public static Address getAddress() {
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_ADDRESS());
        try {
            // A default address wins; otherwise the first one stored, in Realm's order, stands in.
            Address address = realm.where(Address.class).equalTo("mDefault", true).findFirst();
            if (address == null) {
                address = realm.where(Address.class).findFirst();
            }
            if (address != null) {
                // A detached copy, since objects read from this Realm can't be used once it's
                // closed below.
                return realm.copyFromRealm(address);
            }
        } finally {
            // Runs on every path, including the early return.
            realm.close();
        }
        // Nothing is stored: this is a new, unstored address with no id or text, only the map's
        // start point.
        Address address = new Address();
        address.setLat(DEFAULT_LAT);
        address.setLon(DEFAULT_LON);
        return address;
    }
}
