/*
 * Realm-persisted, Gson-mapped opening hours for a single weekday: the day number, start and end
 * times as raw strings, and an off flag. As in the other Realm models, each public accessor is
 * final and delegates to a realmGet$ or realmSet$ method, so a Realm proxy subclass can redirect
 * storage while unmanaged objects use the fields directly. getDayString maps the day number to a
 * localized name from app resources.
 */
package com.solbenor.gcm.model.schedule;

import android.content.Context;

import com.solbenor.gcm.R;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ds;
import io.realm.internal.RealmObjectProxy;

public class WeekdayHours extends RealmObject implements ds {

    @SerializedName("weekday")
    private int weekday;

    /**
     * Start and end are stored as received, and no format or ordering check is made here.
     */
    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    /**
     * Bound to the JSON key off, while its realm accessors use the name isOff.
     */
    @SerializedName("off")
    private boolean off;

    public WeekdayHours() {
        // Realm proxy subclasses need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final int getWeekday() {
        return realmGet$weekday();
    }

    public final void setWeekday(int weekday) {
        realmSet$weekday(weekday);
    }

    public final String getStart() {
        return realmGet$start();
    }

    public final void setStart(String start) {
        realmSet$start(start);
    }

    public final String getEnd() {
        return realmGet$end();
    }

    public final void setEnd(String end) {
        realmSet$end(end);
    }

    public final boolean isOff() {
        return realmGet$isOff();
    }

    public final void setOff(boolean off) {
        realmSet$isOff(off);
    }

    /**
     * Numbers days from Monday as 1 through Sunday as 7 and reads the name from the given context,
     * so it follows the device locale; for example, weekday 3 returns the text of
     * R.string.wednesday.
     */
    public final String getDayString(Context context) {
        switch (realmGet$weekday()) {
            case 1:
                String string = context.getString(R.string.monday);
                return string;
            case 2:
                String string2 = context.getString(R.string.tuesday);
                return string2;
            case 3:
                String string3 = context.getString(R.string.wednesday);
                return string3;
            case 4:
                String string4 = context.getString(R.string.thursday);
                return string4;
            case 5:
                String string5 = context.getString(R.string.friday);
                return string5;
            case 6:
                String string6 = context.getString(R.string.saturday);
                return string6;
            case 7:
                String string7 = context.getString(R.string.sunday);
                return string7;
            // Any value outside 1 to 7, including the default 0 of an unfilled field, yields an
            // empty string instead of an exception.
            default:
                return "";
        }
    }

    @Override
    public String realmGet$end() {
        return this.end;
    }

    @Override
    public boolean realmGet$isOff() {
        return this.off;
    }

    @Override
    public String realmGet$start() {
        return this.start;
    }

    @Override
    public int realmGet$weekday() {
        return this.weekday;
    }

    @Override
    public void realmSet$end(String end) {
        this.end = end;
    }

    @Override
    public void realmSet$isOff(boolean off) {
        this.off = off;
    }

    @Override
    public void realmSet$start(String start) {
        this.start = start;
    }

    @Override
    public void realmSet$weekday(int weekday) {
        this.weekday = weekday;
    }
}
