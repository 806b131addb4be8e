/*
 * Plain Gson holder for a date-with-timezone JSON object: the date as text, an integer timezone
 * type and a timezone name, each read from its @SerializedName key. The date is kept as a raw
 * string and never parsed here.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

public final class DateTimezone {

    @SerializedName("date")
    private String date;

    @SerializedName("timezone_type")
    private int timezoneType;

    @SerializedName("timezone")
    private String timezone;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTimezoneType() {
        return timezoneType;
    }

    public void setTimezoneType(int timezoneType) {
        this.timezoneType = timezoneType;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
