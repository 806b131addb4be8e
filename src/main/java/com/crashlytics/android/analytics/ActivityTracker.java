package com.crashlytics.android.analytics;

/**
 * Hears when an activity of the app comes to the front or leaves it.
 */
interface ActivityTracker {
    /**
     * Called each time an activity of the app comes to the front.
     */
    void onActivityResumed();

    void onActivityPaused();
}
