/*
 * Carries one menu category of a restaurant as Gson reads it: its id, name, type code and url. A
 * Restaurant holds a list of these.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A menu category of a restaurant.
 */
public class Category2 extends RealmObject {

    /**
     * This is not a primary key, so the store can hold several categories with the same id.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("type")
    private int mType;
    @SerializedName("url")
    private String mUrl;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}
