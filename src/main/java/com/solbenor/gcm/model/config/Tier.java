/*
 * Holds a grade and a threshold as two ints, read from the JSON keys grade and threshold and
 * stored by Realm, with accessors routed through realmGet$/realmSet$ for Realm's proxy. Nothing
 * here links grades to thresholds or checks their order, and both stay zero when absent from the
 * JSON.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ce;

public class Tier extends RealmObject implements ce {

    @SerializedName("grade")
    private int grade;

    @SerializedName("threshold")
    private int threshold;

    public Tier() {
    }

    public int getGrade() {
        return realmGet$mGrade();
    }

    public void setGrade(int i) {
        realmSet$mGrade(i);
    }

    public int getThreshold() {
        return realmGet$mThreshold();
    }

    public void setThreshold(int i) {
        realmSet$mThreshold(i);
    }

    @Override
    public int realmGet$mGrade() {
        return grade;
    }

    @Override
    public int realmGet$mThreshold() {
        return threshold;
    }

    @Override
    public void realmSet$mGrade(int i) {
        grade = i;
    }

    @Override
    public void realmSet$mThreshold(int i) {
        threshold = i;
    }
}
