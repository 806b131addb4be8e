package com.belnovex.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;

/**
 * The push SDK's entry point for the app: registers this device and its push token with the push
 * server, tags the device, and turns push on and off. The app's push credentials are the
 * meta-data belnovex_app_key, belnovex_app_secret and belnovex_project_id (the GCM sender id) of
 * its manifest.
 */
public class BelnoVexManager extends GCMDeviceRegistration {
    private static BelnoVexManager instance;

    private final Context context;

    private BelnoVexManager(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * One manager per application.
     */
    public static synchronized BelnoVexManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A call with a different application context replaces the manager; otherwise every call
        // returns the same one.
        if (instance == null || instance.context != app) {
            instance = new BelnoVexManager(app);
        }
        return instance;
    }

    public String getProjectId() {
        return metaData("belnovex_project_id");
    }

    /**
     * Registers the device with the push token it was last registered with.
     */
    public void setDevice(NetworkUtility.ObjectListener listener) {
        // The token comes from GCMConstants, which keeps it from the last registration.
        setDevice(GCMConstants.getProjectToken(context), listener);
    }

    /**
     * Registers the device with the given push token: the push server sets a new device, or
     * updates it when the token, the app version or the device's settings changed.
     */
    public void setDevice(String token, NetworkUtility.ObjectListener listener) {
        // If the package can't be read, the device registers with an empty version name and
        // version code 0.
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Meta-data missing from the manifest is passed as null. The timezone is whole hours from
        // UTC, for example 9 for UTC+9.
        register(metaData("belnovex_app_key"), metaData("belnovex_app_secret"), getProjectId(), token,
                versionName, versionCode, String.valueOf(Build.VERSION.SDK_INT), SPUtility.getTimezone(), listener);
    }

    /**
     * Turns push messages to this device on or off.
     */
    public void enablePush(boolean enabled, NetworkUtility.ObjectListener listener) {
        enablePush(metaData("belnovex_app_key"), metaData("belnovex_app_secret"), getProjectId(), enabled, listener);
    }

    public void setTag(String tag, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> param = deviceParam();
        param.put("tag", tag);
        new NetworkUtility(context).requestSetTag(GCMConstants.setTagUrl, param, listener);
    }

    public void removeAllTag(NetworkUtility.ObjectListener listener) {
        new NetworkUtility(context).requestRemoveAllTag(GCMConstants.removeAllTagUrl, deviceParam(), listener);
    }

    private HashMap<String, Object> deviceParam() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("appid", metaData("belnovex_app_key"));
        param.put("appkey", metaData("belnovex_app_secret"));
        // token_idx is the device idx kept by GCMConstants, so tags apply to the device registered
        // earlier.
        param.put("token_idx", GCMConstants.getDeviceIDX(context));
        param.put("device_type", "A");
        return param;
    }

    /**
     * Any meta-data value is turned into text, so a number in the manifest comes back as its
     * digits. A missing key, missing meta-data or an unknown package gives null.
     */
    private String metaData(String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
