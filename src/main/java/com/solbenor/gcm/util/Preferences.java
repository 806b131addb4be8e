package com.solbenor.gcm.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solbenor.gcm.App;

/**
 * The app's settings in the default SharedPreferences. Every value is stored as its text, so a key
 * written with one type can be read with another: a number saved as a String reads back as a long.
 */
public final class Preferences {
    private Preferences() {
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.Companion.get());
    }

    public static void setValue(String key, Object value) {
        // String.valueOf turns null into the text "null".
        preferences().edit().putString(key, String.valueOf(value)).apply();
    }

    public static void clearValue(String key) {
        preferences().edit().remove(key).apply();
    }

    public static String getStringValue(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static long getLongValue(String key, long defaultValue) {
        String value = preferences().getString(key, null);
        // Throws NumberFormatException when the stored text is not a whole number, e.g. "true" or
        // "null".
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        String value = preferences().getString(key, null);
        // Any text other than "true", in any letter case, reads as false.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
