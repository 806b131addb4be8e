/*
 * Keeps a push message's title, url and text as a Realm object that Gson can fill from the same
 * keys as PushContent. The final getters and setters call the realmGet$/realmSet$ accessors rather
 * than the fields, so a managed proxy subclass can route them to the database.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.dk;
import io.realm.internal.RealmObjectProxy;

public class RealmPushContent extends RealmObject implements dk {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("text")
    private String text;

    public RealmPushContent() {
        // Only a Realm proxy instance gets its object context injected here. An object built with
        // new stays unmanaged and keeps its values in its fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getTitle() {
        return realmGet$title();
    }

    public final void setTitle(String str) {
        realmSet$title(str);
    }

    public final String getUrl() {
        return realmGet$url();
    }

    public final void setUrl(String str) {
        realmSet$url(str);
    }

    public final String getText() {
        return realmGet$text();
    }

    public final void setText(String str) {
        realmSet$text(str);
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String str) {
        this.title = str;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$url(String str) {
        this.url = str;
    }

    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public void realmSet$text(String str) {
        this.text = str;
    }
}
