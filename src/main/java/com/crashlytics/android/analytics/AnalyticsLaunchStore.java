package com.crashlytics.android.analytics;

import android.annotation.SuppressLint;
import android.content.Context;

import io.a.a.a.a.f.c_2;
import io.a.a.a.a.f.d_2;

class AnalyticsLaunchStore {

    /**
     * Reads and writes the "settings" preference file for the given context.
     */
    public static AnalyticsLaunchStore build(Context context) {
        d_2 prefStore = new d_2(context, "settings");
        return new AnalyticsLaunchStore(prefStore);
    }

    private final c_2 settings;

    AnalyticsLaunchStore(c_2 settings) {
        this.settings = settings;
    }

    @SuppressLint("CommitPrefEdits")
    public void setAnalyticsLaunched() {
        // The flag is only ever set to true; nothing here clears it once saved.
        settings.save(settings.edit().putBoolean("analytics_launched", true));
    }

    @SuppressLint("CommitPrefEdits")
    public boolean hasAnalyticsLaunched() {
        // Defaults to false when the key has never been written.
        return settings.get().getBoolean("analytics_launched", false);
    }

}
