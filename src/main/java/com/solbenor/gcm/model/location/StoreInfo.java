/*
 * Describes a store entry with an id, image, url, category and an optional nested Location2
 * condition. Gson fills it from JSON, Realm persists it, and it can be written to a Parcel. The
 * accessors route through the realmGet$ and realmSet$ methods so a Realm-managed proxy can back
 * them. Parceling writes the four strings and the nested location in a fixed order, and the Parcel
 * constructor reads them back in that order. Any string read back as null becomes an empty string,
 * so the non-null getters have a value after a round trip.
 */
package com.solbenor.gcm.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.co;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.NotNull;

public class StoreInfo extends RealmObject implements Parcelable, co {

    public static final Creator CREATOR = new Creator(null);

    @SerializedName("id")
    public String id;
    @SerializedName("image")
    public String image;
    @SerializedName("url")
    public String url;
    /**
     * This is the one field whose accessors carry no non-null annotation. getCondition and
     * setCondition therefore accept and return null, unlike the string accessors.
     */
    @SerializedName("condition")
    private Location2 condition;
    @SerializedName("category")
    public String category;

    public StoreInfo() {
        // Binds a Realm-managed proxy to its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @NotNull
    public final String getId() {
        return realmGet$id();
    }

    public final void setId(@NotNull String str) {
        // Rejects a null argument with an exception before storing it. The image, url and category
        // setters do the same.
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        realmSet$id(str);
    }


    @NotNull
    public final String getImage() {
        return realmGet$image();
    }

    public final void setImage(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        realmSet$image(str);
    }


    @NotNull
    public final String getUrl() {
        return realmGet$url();
    }

    public final void setUrl(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        realmSet$url(str);
    }


    public final Location2 getCondition() {
        return realmGet$condition();
    }


    public final void setCondition(Location2 condition) {
        realmSet$condition(condition);
    }


    @NotNull
    public final String getCategory() {
        return realmGet$category();
    }


    public final void setCategory(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        realmSet$category(str);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public StoreInfo(@NotNull Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Reads the values in writeToParcel's order: id, image, url, condition, category. A string
        // that reads back as null is stored as an empty string, so an id written as null returns
        // as an empty id.
        String readString = parcel.readString();
        realmSet$id(readString == null ? "" : readString);
        readString = parcel.readString();
        realmSet$image(readString == null ? "" : readString);
        readString = parcel.readString();
        realmSet$url(readString == null ? "" : readString);
        // A missing condition is read back as null, as setCondition allows.
        Location2 param = (Location2) parcel.readParcelable(Location2.class.getClassLoader());
        realmSet$condition(param);
        readString = parcel.readString();
        realmSet$category(readString == null ? "" : readString);
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(realmGet$id());
        parcel.writeString(realmGet$image());
        parcel.writeString(realmGet$url());
        // writeParcelable records the class name before the fields so that readParcelable can find
        // the Location2 creator, and it writes a null condition as a null marker. The cast only
        // widens Location2 to its Parcelable type.
        parcel.writeParcelable((Parcelable) realmGet$condition(), flags);
        parcel.writeString(realmGet$category());
    }

    // Proxy method

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public Location2 realmGet$condition() {
        return condition;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$condition(Location2 condition) {
        this.condition = condition;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }


    public static final class Creator implements android.os.Parcelable.Creator<StoreInfo> {

        private Creator(DefaultConstructorMarker marker) {
        }

        @Override
        @NotNull
        public StoreInfo createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // Delegates to the Parcel constructor, which runs the proxy setup and then reads the
            // fields.
            return new StoreInfo(parcel);
        }


        @Override
        @NotNull
        public StoreInfo[] newArray(int i) {
            return new StoreInfo[i];
        }
    }
}
