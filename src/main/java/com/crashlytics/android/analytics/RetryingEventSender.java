package com.crashlytics.android.analytics;

import java.io.File;
import java.util.List;

import io.a.a.a.a.c.a.c_2;
import io.a.a.a.a.c.a.d_2;
import io.a.a.a.a.c.a.g_2;
import io.a.a.a.a.d.f_2;

class RetryingEventSender implements f_2 {
    private final EventFileSender fileSender;
    private final RetryState retryState;

    public static RetryingEventSender build(EventFileSender fileSender) {
        // Backoff starts from a 1000 ms base with the 8 passed alongside it, and 0.1 jitter is
        // applied on top of that.
        JitteredBackoff backoff = new JitteredBackoff(new d_2(1000L, 8), 0.1);
        int maxRetries = 5;
        c_2 retryLimit = new c_2(maxRetries);
        g_2 retryPolicy = new g_2(backoff, retryLimit);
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
        long now = System.nanoTime();

        // When the backoff window has not yet passed, nothing is sent and false is returned, so
        // the caller keeps the files.
        if (retryState.canRetry(now)) {
            sentSuccessfully = fileSender.send(files);

            if (sentSuccessfully) {
                retryState.reset();
            } else {
                // The failure time is the same nanoTime reading used for the check above.
                retryState.recordRetry(now);
            }
        }
        return sentSuccessfully;
    }
}
