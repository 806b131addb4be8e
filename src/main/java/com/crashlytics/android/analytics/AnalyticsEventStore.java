package com.crashlytics.android.analytics;

import java.io.IOException;

import io.fabric.sdk.android.services.settings.AnalyticsSettingsData;

/**
 * Keeps analytics events in files and sends them; NoOpEventStore is the one that keeps nothing.
 */
interface AnalyticsEventStore {
    void processEvent(AnalyticsEvent.Payload payload);

    /**
     * Rolling the file over may fail with an IOException from file work.
     */
    boolean rollFileOver() throws IOException;

    void scheduleTimeBasedRollOverIfNeeded();

    void cancelTimeBasedFileRollOver();

    /**
     * Sends the stored events; sending is this store's job, not the caller's.
     */
    void sendEvents();

    void setAnalyticsSettingsData(AnalyticsSettingsData analyticsSettingsData, String protocolsAndHostname);

    void deleteAllEvents();
}
