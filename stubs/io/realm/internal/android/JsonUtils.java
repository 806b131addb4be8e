/*
 * Stand-in for Realm Java 5's io.realm.internal.android.JsonUtils, with the members that the project's generated
 * io/realm proxies call. Those proxies work on native rows and tables, which the in-memory io.realm
 * stand-in does not have: it never builds a proxy, so these members are not reached.
 */
package io.realm.internal.android;

import java.util.Date;

public class JsonUtils {
    /** A date given as milliseconds since the epoch, or null for null. */
    public static Date stringToDate(String date) {
        // Only plain milliseconds parse here; Realm also reads /Date(ms)/ and ISO 8601 text, and
        // gives null for an empty string.
        return date == null ? null : new Date(Long.parseLong(date));
    }
}
