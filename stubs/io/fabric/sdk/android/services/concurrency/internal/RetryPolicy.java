// Stand-in for Fabric's RetryPolicy (Fabric is not served): whether one more retry is allowed.
package io.fabric.sdk.android.services.concurrency.internal;

public interface RetryPolicy {
    boolean shouldRetry(int retries);
}
