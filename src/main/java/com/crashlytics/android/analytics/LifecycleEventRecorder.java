package com.crashlytics.android.analytics;

import android.app.Activity;

/**
 * Takes the activity lifecycle events that ActivityLifecycleForwarder hands on.
 */
interface LifecycleEventRecorder {
    /**
     * state is one of START, RESUME, PAUSE or STOP for that activity.
     */
    void onLifecycle(Activity activity, AnalyticsEvent.LifecycleState state);
}
