package com.crashlytics.android.analytics;

import java.io.File;
import java.util.List;

/**
 * Sends event files once; RetryingEventSender adds the back-off around it.
 */
interface EventFileSender {
    /**
     * Returns whether the files went out; this call never retries.
     */
    boolean send(List<File> files);
}
