/*
 * Realm model of a logo that Gson fills from the url, width and height keys. The setters only
 * assign and do not check that the sizes are positive.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The logo of a brand store: its image and size.
 */
public class CMLogoInfo extends RealmObject {

    @SerializedName("url")
    private String mUrl;
    /**
     * A missing width or height key leaves that size at 0, and a missing url leaves it null.
     */
    @SerializedName("width")
    private int mWidth;
    @SerializedName("height")
    private int mHeight;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }
}
