/*
 * Holds one menu entry with an id, a name, a URL string, an int type, a spotlight flag and an int
 * sort key, read from JSON by the annotated keys and stored by Realm. Its accessors forward to
 * realmGet$/realmSet$ so that Realm's proxy can redirect them for managed objects. The class only
 * stores these values; nothing here sorts by orderBy or acts on type.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.bc;

public class MenuItem2 extends RealmObject implements bc {
    /**
     * Three public int constants with the values 1, 2 and 3; type is kept as any int the JSON
     * gives, with no check against them.
     */
    public static final int CHEFLY_THEME_LIST_TYPE = 1;
    public static final int CHEFLY_WEBVIEW_TYPE = 2;
    public static final int CHEFLY_URL_SCHEME_TYPE = 3;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Filled from the JSON key url; the getter is getUrl and the setter is setUrlScheme, and both
     * work on this one field.
     */
    @SerializedName("url")
    private String urlScheme;

    @SerializedName("type")
    private int type;

    @SerializedName("is_spotlight")
    private boolean spotlight;

    @SerializedName("order_by")
    private int orderBy;

    public MenuItem2() {
        // Sets spotlight to false through the Realm setter, the same as the boolean default; when
        // the JSON has is_spotlight, Gson overwrites it after construction.
        realmSet$mSpotlight(false);
    }

    public String getId() {
        return realmGet$mId();
    }

    public void setId(String id) {
        realmSet$mId(id);
    }

    public String getName() {
        return realmGet$mName();
    }

    public void setName(String name) {
        realmSet$mName(name);
    }

    public String getUrl() {
        return realmGet$mUrlScheme();
    }

    public void setUrlScheme(String urlScheme) {
        realmSet$mUrlScheme(urlScheme);
    }

    public int getType() {
        return realmGet$mType();
    }

    public void setType(int type) {
        realmSet$mType(type);
    }

    public boolean isSpotlight() {
        return realmGet$mSpotlight();
    }

    public void setSpotlight(boolean spotlight) {
        realmSet$mSpotlight(spotlight);
    }

    public int getOrderBy() {
        return realmGet$mOrderBy();
    }

    public void setOrderBy(int orderBy) {
        realmSet$mOrderBy(orderBy);
    }

    @Override
    public String realmGet$mId() {
        return id;
    }

    @Override
    public String realmGet$mName() {
        return name;
    }

    @Override
    public int realmGet$mOrderBy() {
        return orderBy;
    }

    @Override
    public boolean realmGet$mSpotlight() {
        return spotlight;
    }

    @Override
    public int realmGet$mType() {
        return type;
    }

    @Override
    public String realmGet$mUrlScheme() {
        return urlScheme;
    }

    @Override
    public void realmSet$mId(String str) {
        id = str;
    }

    @Override
    public void realmSet$mName(String str) {
        name = str;
    }

    @Override
    public void realmSet$mOrderBy(int i) {
        orderBy = i;
    }

    @Override
    public void realmSet$mSpotlight(boolean value) {
        spotlight = value;
    }

    @Override
    public void realmSet$mType(int i) {
        type = i;
    }

    @Override
    public void realmSet$mUrlScheme(String str) {
        urlScheme = str;
    }
}
