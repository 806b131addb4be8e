/*
 * Relays Android activity lifecycle callbacks into analytics. Start, resume, pause and stop each
 * become an event recorded through the LifecycleEventRecorder, tagged with the matching
 * LifecycleState. Resume and pause are also passed on to the ActivityTracker, after the event has
 * been recorded. Create, destroy and save-instance-state callbacks are accepted but do nothing, so
 * none of them produce an event.
 */
package com.crashlytics.android.analytics;

import android.app.Activity;
import android.os.Bundle;

class ActivityLifecycleForwarder extends io.fabric.sdk.android.ActivityLifecycleManager.Callbacks {

    private final LifecycleEventRecorder eventRecorder;
    private final ActivityTracker activityTracker;

    public ActivityLifecycleForwarder(LifecycleEventRecorder eventRecorder, ActivityTracker activityTracker) {
        this.eventRecorder = eventRecorder;
        this.activityTracker = activityTracker;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        eventRecorder.onLifecycle(activity, AnalyticsEvent.LifecycleState.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        eventRecorder.onLifecycle(activity, AnalyticsEvent.LifecycleState.RESUME);
        activityTracker.onActivityResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        eventRecorder.onLifecycle(activity, AnalyticsEvent.LifecycleState.PAUSE);
        activityTracker.onActivityPaused();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        eventRecorder.onLifecycle(activity, AnalyticsEvent.LifecycleState.STOP);
    }

    /**
     * Left empty, so creating an activity produces no analytics event.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
