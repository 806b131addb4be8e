package com.crashlytics.android.analytics;

import java.util.concurrent.TimeUnit;

/**
 * The back-off window of RetryingEventSender: after a failed send, the next one may go once the
 * backoff's delay for the failures so far has passed. Past the policy's retry limit the delay
 * stops growing; a success starts over.
 */
class RetryState {
    private io.fabric.sdk.android.services.concurrency.internal.RetryState retryState;
    private long lastRetryNanos;
    private long waitNanos;

    RetryState(io.fabric.sdk.android.services.concurrency.internal.RetryState retryState) {
        this.retryState = retryState;
    }

    boolean canRetry(long nowNanos) {
        // waitNanos 0 means no failed send since the last reset, so sending may go right away.
        return waitNanos == 0 || nowNanos - lastRetryNanos >= waitNanos;
    }

    void recordRetry(long nowNanos) {
        lastRetryNanos = nowNanos;
        // The delay is read before the state steps on, so the first failure waits the policy's
        // first delay.
        waitNanos = TimeUnit.MILLISECONDS.toNanos(retryState.getRetryDelay());
        // Once the policy refuses count + 1, the state stops advancing and each later failure
        // waits the same delay.
        if (retryState.getRetryPolicy().shouldRetry(retryState.getRetryCount() + 1)) {
            retryState = retryState.nextRetryState();
        }
    }

    void reset() {
        waitNanos = 0;
        retryState = retryState.initialRetryState();
    }
}
