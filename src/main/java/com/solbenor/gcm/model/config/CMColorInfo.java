/*
 * Realm model of a colour that Gson fills from the red, green and blue keys. Each channel is a
 * plain int and no setter checks its range, so a value outside 0 to 255 is kept as given.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The colour of a brand store, as red, green and blue from 0 to 255.
 */
public class CMColorInfo extends RealmObject {

    /**
     * A reply without one of these keys leaves that channel at 0.
     */
    @SerializedName("red")
    private int mColorRed;
    @SerializedName("green")
    private int mColorGreen;
    @SerializedName("blue")
    private int mColorBlue;

    public int getColorRed() {
        return mColorRed;
    }

    public void setColorRed(int colorRed) {
        this.mColorRed = colorRed;
    }

    public int getColorGreen() {
        return mColorGreen;
    }

    public void setColorGreen(int colorGreen) {
        this.mColorGreen = colorGreen;
    }

    public int getColorBlue() {
        return mColorBlue;
    }

    public void setColorBlue(int colorBlue) {
        this.mColorBlue = colorBlue;
    }
}
