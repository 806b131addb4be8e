package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.TimeZone;

/**
 * The push SDK's storage. Its values share the app's default SharedPreferences with
 * GCMDeviceRegistration, so a value that one writes (IDX, ENABLE...) the other reads. The "xml
 * info" (package, app key, device idx and token of a registration, per app key) is a preference
 * file of its own.
 */
public class SPUtility {
    private SharedPreferences prefs;
    private SharedPreferences xmlInfo;

    private SPUtility(Context context) {
        initialize(context);
    }

    /**
     * Each call makes a new object over the same shared preference files, so the objects see each
     * other's writes.
     */
    public static SPUtility getInstance(Context context) {
        return new SPUtility(context);
    }

    /**
     * Binds the storage to the application of the given context.
     */
    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        xmlInfo = app.getSharedPreferences("belnovex_xml_info", Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * A missing key reads as an empty string.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes synchronously, so the value is stored when this returns.
        prefs.edit().putString(key, value).commit();
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    public void saveXmlInfo(Context context, String appKey, String idx, String token) {
        // Keys are prefixed by the app key: app key k1 gives k1.PACKAGE, k1.APP, k1.IDX and
        // k1.TOKEN. So records of different app keys never overlap.
        xmlInfo.edit()
                .putString(appKey + ".PACKAGE", getPackageName(context))
                .putString(appKey + ".APP", appKey)
                .putString(appKey + ".IDX", idx)
                .putString(appKey + ".TOKEN", token)
                .commit();
    }

    /**
     * index is the value's place in the saved record (2 PACKAGE, 3 APP, 4 IDX); the values are
     * kept under their names, so the name alone finds them. A missing value reads as an empty
     * string.
     */
    public String getXmlValue(Context context, String appKey, String name, int index) {
        // Only appKey and name form the key; context and index don't change the result.
        return xmlInfo.getString(appKey + "." + name, "");
    }

    public void removeXmlInfo(Context context, String appKey) {
        xmlInfo.edit()
                .remove(appKey + ".PACKAGE")
                .remove(appKey + ".APP")
                .remove(appKey + ".IDX")
                .remove(appKey + ".TOKEN")
                .commit();
    }

    /**
     * The device's offset from UTC in whole hours.
     */
    public static int getTimezone() {
        // The raw offset leaves out daylight saving, and the division truncates toward zero. So
        // UTC+5:30 (19800000 ms) gives 5 and UTC-3:30 gives -3.
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    /**
     * The mobile country code of the device's network (0 when there is none).
     */
    public static int getCountryCode() {
        // This is read from the system configuration, not the app's, so app resource overrides
        // don't affect it.
        return Resources.getSystem().getConfiguration().mcc;
    }
}
