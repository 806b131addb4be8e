// Stand-in for the analytics that the Crashlytics kit starts (Crashlytics is not served): marks the
// launch in AnalyticsLaunchStore and registers an ActivityLifecycleForwarder, whose recorder logs
// each activity's start, resume, pause and stop (nothing is sent) and hands it as a payload to the
// event store, NoOpEventStore; its tracker has the store roll over and send when an activity leaves
// the front.
package com.crashlytics.android.analytics;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import io.fabric.sdk.android.ActivityLifecycleManager;

public final class CrashlyticsAnalytics {
    static final String TAG = "CrashlyticsAnalytics";

    private CrashlyticsAnalytics() {
    }

    public static void start(Context context, ActivityLifecycleManager lifecycleManager) {
        AnalyticsLaunchStore.build(context).setAnalyticsLaunched();
        AnalyticsEventStore store = new NoOpEventStore();
        LifecycleEventRecorder recorder = (activity, state) -> {
            Log.d(TAG, state + " " + activity.getClass().getName());
            store.processEvent(new AnalyticsEvent.Payload());
        };
        lifecycleManager.registerCallbacks(new ActivityLifecycleForwarder(recorder, new StoreTracker(store)));
    }

    private static final class StoreTracker implements ActivityTracker {
        private final AnalyticsEventStore store;

        StoreTracker(AnalyticsEventStore store) {
            this.store = store;
        }

        @Override
        public void onActivityResumed() {
            store.scheduleTimeBasedRollOverIfNeeded();
        }

        @Override
        public void onActivityPaused() {
            store.cancelTimeBasedFileRollOver();
            try {
                if (store.rollFileOver()) {
                    store.sendEvents();
                }
            } catch (IOException e) {
                Log.w(TAG, "events not rolled over", e);
            }
        }
    }
}
