/*
 * Wraps an EventFileSender so that a batch of files is sent only when the retry state allows it.
 * Each attempt updates that state: a success resets it, and a failure records a retry at the
 * current time, which lets the state delay or refuse later attempts.
 */
package com.crashlytics.android.analytics;

import java.io.File;
import java.util.List;

import io.fabric.sdk.android.services.concurrency.internal.DefaultRetryPolicy;
import io.fabric.sdk.android.services.concurrency.internal.ExponentialBackoff;
import io.fabric.sdk.android.services.events.FilesSender;

class RetryingEventSender implements FilesSender {
    private final EventFileSender fileSender;
    private final RetryState retryState;

    public static RetryingEventSender build(EventFileSender fileSender) {
        JitteredBackoff backoff = new JitteredBackoff(new ExponentialBackoff(1000L, 8), 0.1);
        int maxRetries = 5;
        // Caps attempts at five retries, combined with the jittered exponential backoff built
        // above.
        DefaultRetryPolicy retryLimit = new DefaultRetryPolicy(maxRetries);
        io.fabric.sdk.android.services.concurrency.internal.RetryState retryPolicy =
                new io.fabric.sdk.android.services.concurrency.internal.RetryState(backoff, retryLimit);
        RetryState retryState = new RetryState(retryPolicy);
        return new RetryingEventSender(fileSender, retryState);
    }

    RetryingEventSender(EventFileSender fileSender, RetryState retryState) {
        this.fileSender = fileSender;
        this.retryState = retryState;
    }

    @Override
    public boolean send(List<File> files) {
        boolean sentSuccessfully = false;
        // A single monotonic timestamp serves both the check and the recorded retry, so the two
        // refer to the same instant.
        long now = System.nanoTime();

        if (retryState.canRetry(now)) {
            sentSuccessfully = fileSender.send(files);

            if (sentSuccessfully) {
                retryState.reset();
            } else {
                retryState.recordRetry(now);
            }
        }
        // Returns false without calling the sender when a retry is not yet allowed, so a skipped
        // send looks the same to the caller as a failed one.
        return sentSuccessfully;
    }
}
