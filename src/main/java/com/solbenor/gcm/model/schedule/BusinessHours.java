/*
 * Holds one day's opening hours as read by Gson from the keys weekday, start, end and off, and
 * turns the weekday number into a localized day name. The fields are plain and mutable with no
 * checks. Only getDayString does any work: it reads the weekday through its getter and picks a
 * string resource from the given Context.
 */
package com.solbenor.gcm.model.schedule;

import android.content.Context;

import com.solbenor.gcm.R;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessHours {
    /**
     * getDayString reads 1 as Monday through 7 as Sunday, and any other value gives no day name.
     */
    @SerializedName("weekday")
    private int weekday;
    @SerializedName("start")
    private String start;
    @SerializedName("end")
    private String end;
    @SerializedName("off")
    private boolean off;

    public int getWeekday() {
        return this.weekday;
    }

    public void setWeekday(int i) {
        this.weekday = i;
    }

    public String getStart() {
        return this.start;
    }

    public void setStart(String str) {
        this.start = str;
    }

    public String getEnd() {
        return this.end;
    }

    public void setEnd(String str) {
        this.end = str;
    }

    public boolean isOff() {
        return this.off;
    }

    public void setOff(boolean z) {
        this.off = z;
    }

    /**
     * Maps the weekday to its string resource. For example, weekday 3 gives the text of
     * R.string.wednesday in the Context's locale, while 0 or 8 matches no case and returns the
     * empty string.
     */
    public String getDayString(Context context) {
        String str = "context";
        // Fails at once when context is null, before any resource lookup.
        Intrinsics.checkParameterIsNotNull(context, str);
        String str2 = "";
        switch (getWeekday()) {
            case 1:
                str2 = context.getString(R.string.monday);
                // Each case checks that getString gave a non-null value before the switch breaks
                // and the value is returned.
                Intrinsics.checkExpressionValueIsNotNull(str2, "context.getString(R.string.monday)");
                break;
            case 2:
                str2 = context.getString(R.string.tuesday);
                Intrinsics.checkExpressionValueIsNotNull(str2, "context.getString(R.string.tuesday)");
                break;
            case 3:
                str2 = context.getString(R.string.wednesday);
                Intrinsics.checkExpressionValueIsNotNull(str2, "context.getString(R.string.wednesday)");
                break;
            case 4:
                str2 = context.getString(R.string.thursday);
                Intrinsics.checkExpressionValueIsNotNull(str2, "context.getString(R.string.thursday)");
                break;
            case 5:
                str2 = context.getString(R.string.friday);
                Intrinsics.checkExpressionValueIsNotNull(str2, "context.getString(R.string.friday)");
                break;
            case 6:
                str2 = context.getString(R.string.saturday);
                Intrinsics.checkExpressionValueIsNotNull(str2, "context.getString(R.string.saturday)");
                break;
            case 7:
                str2 = context.getString(R.string.sunday);
                Intrinsics.checkExpressionValueIsNotNull(str2, "context.getString(R.string.sunday)");
                break;
        }
        return str2;
    }
}
