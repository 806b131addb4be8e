/*
 * Holds one link record (id, name, integer type and URL scheme) that Gson fills from JSON keys,
 * Realm can store, and Android can pass between components as a Parcelable. Every public getter
 * and setter goes through the realmGet$/realmSet$ accessors, so a Realm proxy subclass that
 * overrides those accessors sees every read and write. writeToParcel and the Parcel constructor
 * share one field order (id, name, urlScheme, then type) and must change together.
 */
package com.solbenor.gcm.model.link;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.cq;
import io.realm.internal.RealmObjectProxy;

public class Link extends RealmObject implements Parcelable, cq {

    public static final LinkCompanion Companion = new LinkCompanion(null);

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;
    @SerializedName("url")
    private String urlScheme;

    public final String getId() {
        return realmGet$id();
    }

    public final void setId(String id) {
        realmSet$id(id);
    }

    public final String getName() {
        return realmGet$name();
    }

    public final void setName(String name) {
        realmSet$name(name);
    }

    public final String getUrlScheme() {
        return realmGet$urlScheme();
    }

    public final void setUrlScheme(String urlScheme) {
        realmSet$urlScheme(urlScheme);
    }

    public final int getType() {
        return realmGet$type();
    }

    public final void setType(int type) {
        realmSet$type(type);
    }

    /**
     * Defaults id and name to empty strings and type to 1, the value LinkType gives THEME_LIST;
     * urlScheme stays null until it is set. When the instance is a Realm proxy, its object context
     * is injected before any setter runs.
     */
    public Link() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id("");
        realmSet$name("");
        realmSet$type(1);
    }

    /**
     * Rebuilds a Link from a Parcel. The reads must follow writeToParcel's order exactly, or
     * values land in the wrong fields.
     */
    public Link(Parcel source) {
        this();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(source.readString());
        this.realmSet$name(source.readString());
        this.realmSet$urlScheme(source.readString());
        // The int is the stored type code, kept exactly as writeToParcel wrote it.
        this.realmSet$type(source.readInt());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes through the public getters so that a proxy's values are the ones serialized. The
     * order id, name, urlScheme, type is the contract the Parcel constructor reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getId());
        dest.writeString(this.getName());
        dest.writeString(this.getUrlScheme());
        dest.writeInt(this.getType());
    }

    /**
     * The realmGet$ and realmSet$ methods read and write the plain fields directly, and the public
     * accessors above all call them.
     */
    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$urlScheme() {
        return this.urlScheme;
    }

    public int realmGet$type() {
        return this.type;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$urlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * Android looks up this static field by name to rebuild Links from a Parcel; newArray only
     * allocates, leaving null slots.
     */
    public static final Creator<Link> CREATOR;

    static {
        Creator creator = (Creator)(new Creator() {
            public Link createFromParcel(Parcel source) {
                return new Link(source);
            }

            public Link[] newArray(int size) {
                return new Link[size];
            }
        });
        CREATOR = creator;
    }

    /**
     * Has no members of its own; the marker constructor only forwards to the private one.
     */
    public static final class LinkCompanion {
        private LinkCompanion() {
        }

        public LinkCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
