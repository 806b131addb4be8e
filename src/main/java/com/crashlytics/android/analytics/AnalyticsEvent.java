package com.crashlytics.android.analytics;

/**
 * An analytics event: the lifecycle states it records, and the payload an event store keeps.
 */
final class AnalyticsEvent {

    enum LifecycleState {
        START, RESUME, PAUSE, STOP
    }

    /**
     * Has no fields, so a payload carries no event data.
     */
    static final class Payload {
    }

    /**
     * Private: only the nested types are ever used.
     */
    private AnalyticsEvent() {
    }
}
