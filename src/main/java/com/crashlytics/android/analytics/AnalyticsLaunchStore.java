/*
 * Remembers whether analytics has been launched, as one boolean flag in the preference store named
 * "settings".
 */
package com.crashlytics.android.analytics;

import android.annotation.SuppressLint;
import android.content.Context;

import io.fabric.sdk.android.services.persistence.PreferenceStore;
import io.fabric.sdk.android.services.persistence.PreferenceStoreImpl;

class AnalyticsLaunchStore {

    public static AnalyticsLaunchStore build(Context context) {
        PreferenceStoreImpl prefStore = new PreferenceStoreImpl(context, "settings");
        return new AnalyticsLaunchStore(prefStore);
    }

    private final PreferenceStore settings;

    AnalyticsLaunchStore(PreferenceStore settings) {
        this.settings = settings;
    }

    @SuppressLint("CommitPrefEdits")
    public void setAnalyticsLaunched() {
        // Writes the flag as true through the store's save method; nothing here sets it back to
        // false.
        settings.save(settings.edit().putBoolean("analytics_launched", true));
    }

    @SuppressLint("CommitPrefEdits")
    public boolean hasAnalyticsLaunched() {
        // Reads false when the flag has never been written.
        return settings.get().getBoolean("analytics_launched", false);
    }

}
