package com.solbenor.gcm.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
    private DateUtils() {
    }

    /**
     * Formats the time as "yyyy.MM.dd HH:mm" in UTC: callers that want local time add the zone offset
     * to the time themselves.
     */
    public static String getYearMonthDateTimeString(long timeMillis) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. For
        // example, 0 gives "1970.01.01 00:00".
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }
}
