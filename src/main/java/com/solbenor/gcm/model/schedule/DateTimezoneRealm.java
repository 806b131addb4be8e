/*
 * Realm-persisted form of the same date/timezone JSON shape, mapped by Gson through the same keys.
 * Each public getter and setter is final and goes through a realmGet$ or realmSet$ method rather
 * than the field. When Realm hands out a proxy subclass that overrides those methods, reads and
 * writes reach the stored object, while an unmanaged instance just uses the plain fields.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.du;
import io.realm.internal.RealmObjectProxy;

public class DateTimezoneRealm extends RealmObject implements du {

    @SerializedName("date")
    private String date;

    @SerializedName("timezone_type")
    private int timezoneType;

    @SerializedName("timezone")
    private String timezone;

    public DateTimezoneRealm() {
        // Realm proxy subclasses need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getDate() {
        return realmGet$date();
    }

    public final void setDate(String date) {
        realmSet$date(date);
    }

    public final int getTimezoneType() {
        return realmGet$timezoneType();
    }

    public final void setTimezoneType(int timezoneType) {
        realmSet$timezoneType(timezoneType);
    }

    public final String getTimezone() {
        return realmGet$timezone();
    }

    public final void setTimezone(String timezone) {
        realmSet$timezone(timezone);
    }

    /**
     * These methods are the only overridable path to the fields, so a new accessor that read a
     * field directly would see the unused Java field on a managed object.
     */
    @Override
    public String realmGet$date() {
        return this.date;
    }

    @Override
    public String realmGet$timezone() {
        return this.timezone;
    }

    @Override
    public int realmGet$timezoneType() {
        return this.timezoneType;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public void realmSet$timezoneType(int timezoneType) {
        this.timezoneType = timezoneType;
    }
}
