/*
 * An event store that discards everything: payloads, settings, send requests and delete requests
 * are all ignored, so events are never kept or sent.
 */
package com.crashlytics.android.analytics;

import java.io.IOException;

import io.fabric.sdk.android.services.settings.AnalyticsSettingsData;

class NoOpEventStore implements AnalyticsEventStore {
    @Override
    public void processEvent(AnalyticsEvent.Payload payload) {}

    @Override
    public boolean rollFileOver() throws IOException {
        // Reports that no file was rolled over, since nothing is ever stored.
        return false;
    }

    @Override
    public void scheduleTimeBasedRollOverIfNeeded() {}

    @Override
    public void cancelTimeBasedFileRollOver() {}

    @Override
    public void sendEvents() {}

    @Override
    public void setAnalyticsSettingsData(AnalyticsSettingsData analyticsSettingsData, String protocolsAndHostname) {}

    @Override
    public void deleteAllEvents() {}
}
