package com.crashlytics.android.analytics;

import java.util.Random;

import io.fabric.sdk.android.services.concurrency.internal.Backoff;

/**
 * The given backoff's delay, moved up or down at random by at most jitterPercent of it.
 */
class JitteredBackoff implements Backoff {
    private final Backoff backoff;
    private final double jitterPercent;
    private final Random random = new Random();

    JitteredBackoff(Backoff backoff, double jitterPercent) {
        this.backoff = backoff;
        this.jitterPercent = jitterPercent;
    }

    @Override
    public long getDelayMillis(int retries) {
        // jitter is uniform in [1 - p, 1 + p), with p a fraction. With p 0.1 and a 1000 ms delay,
        // the result is 900 to 1099 ms.
        double jitter = 1 - jitterPercent + random.nextDouble() * 2 * jitterPercent;
        return (long) (backoff.getDelayMillis(retries) * jitter);
    }
}
