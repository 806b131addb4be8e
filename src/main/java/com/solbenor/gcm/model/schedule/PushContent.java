/*
 * Plain Gson-mapped holder for a push message's title, url and text, with mutable fields and no
 * checks. RealmPushContent carries the same three keys in a form Realm can store.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

public final class PushContent {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("text")
    private String text;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String str) {
        this.text = str;
    }
}
