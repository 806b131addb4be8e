// Stand-in for Fabric's Backoff (Fabric is not served): the wait before a retry.
package io.fabric.sdk.android.services.concurrency.internal;

public interface Backoff {
    long getDelayMillis(int retries);
}
