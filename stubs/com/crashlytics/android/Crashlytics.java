// Stand-in for Crashlytics (not served): the kit that App hands to Fabric.with; started, it starts
// its analytics (CrashlyticsAnalytics); no crash report is sent.
package com.crashlytics.android;

import android.content.Context;

import com.crashlytics.android.analytics.CrashlyticsAnalytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.ActivityLifecycleManager;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void onStart(Context context, ActivityLifecycleManager lifecycleManager) {
        CrashlyticsAnalytics.start(context, lifecycleManager);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
