/*
 * Realm model of a popup that Gson fills from the server's keys and that can show itself as an
 * Android dialog. The getters and setters only pass values through. show() builds the dialog from
 * the title and content alone and leaves what happens on dismissal to the caller. The image, url
 * and id are kept but are not part of the dialog.
 */
package com.solbenor.gcm.model.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A popup of a store, shown once a day: its title, text and link.
 */
public class Popup extends RealmObject {

    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("content")
    private String mContent;
    @SerializedName("image")
    private String mImage;
    @SerializedName("url")
    private String mUrl;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        this.mImage = image;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    /** Shows the popup as a dialog; onDismiss runs when it closes. */
    public void show(Context context, DialogInterface.OnDismissListener onDismiss) {
        // The OK button has no listener of its own, so tapping it just closes the dialog. That
        // dismissal, like any other close, calls onDismiss. The context must be able to host a
        // dialog, such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle(mTitle)
                .setMessage(mContent)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
