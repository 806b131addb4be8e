/*
 * Describes one banner with an id, an image, a link URL, a category and a nested Location2
 * condition, filled from JSON by the annotated keys and stored by Realm. It can also be passed
 * between Android components as a Parcelable: writeToParcel flattens the five fields in a fixed
 * order, and the Parcel constructor reads them back in that same order, with the Location2 going
 * through its own Parcelable code. The public getters and setters go through the
 * realmGet$/realmSet$ methods so that Realm's generated proxy can redirect them to the database
 * for managed objects.
 */
package com.solbenor.gcm.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.BannerRealmInterface;

public class Banner2 extends RealmObject implements Parcelable, BannerRealmInterface {

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates the array,
     * leaving every slot null.
     */
    public static final Creator<Banner2> CREATOR = new Creator<Banner2>() {
        @Override
        public Banner2 createFromParcel(Parcel parcel) {
            return new Banner2(parcel);
        }

        @Override
        public Banner2[] newArray(int i) {
            return new Banner2[i];
        }
    };

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    /**
     * A nested Realm object that may be null; the parcel round trip carries a null through as
     * null.
     */
    @SerializedName("condition")
    private Location2 condition;

    @SerializedName("category")
    private String category;

    public Banner2() {
    }

    public String getId() {
        return realmGet$mId();
    }

    public void setId(String str) {
        realmSet$mId(str);
    }

    public String getImage() {
        return realmGet$mImage();
    }

    public void setImage(String str) {
        realmSet$mImage(str);
    }

    public String getUrl() {
        return realmGet$mUrl();
    }

    public void setUrl(String str) {
        realmSet$mUrl(str);
    }

    public Location2 getCondition() {
        return realmGet$mCondition();
    }

    public void setCondition(Location2 location2) {
        realmSet$mCondition(location2);
    }

    public String getCategory() {
        return realmGet$mCategory();
    }

    public void setCategory(String str) {
        realmSet$mCategory(str);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the read order in the Parcel constructor, so a field added or moved here
        // must change in both places, or values land in the wrong fields.
        parcel.writeString(realmGet$mId());
        parcel.writeString(realmGet$mImage());
        parcel.writeString(realmGet$mUrl());
        parcel.writeParcelable(realmGet$mCondition(), i);
        parcel.writeString(realmGet$mCategory());
    }

    protected Banner2(Parcel parcel) {
        realmSet$mId(parcel.readString());
        realmSet$mImage(parcel.readString());
        realmSet$mUrl(parcel.readString());
        // Location2's class loader is passed so that the nested object's CREATOR can be found
        // while unmarshalling.
        realmSet$mCondition((Location2) parcel.readParcelable(Location2.class.getClassLoader()));
        realmSet$mCategory(parcel.readString());
    }

    @Override
    public String realmGet$mCategory() {
        return category;
    }

    @Override
    public Location2 realmGet$mCondition() {
        return condition;
    }

    @Override
    public String realmGet$mId() {
        return id;
    }

    @Override
    public String realmGet$mImage() {
        return image;
    }

    @Override
    public String realmGet$mUrl() {
        return url;
    }

    @Override
    public void realmSet$mCategory(String str) {
        category = str;
    }

    @Override
    public void realmSet$mCondition(Location2 location2) {
        condition = location2;
    }

    @Override
    public void realmSet$mId(String str) {
        id = str;
    }

    @Override
    public void realmSet$mImage(String str) {
        image = str;
    }

    @Override
    public void realmSet$mUrl(String str) {
        url = str;
    }
}
