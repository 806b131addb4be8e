package com.solbenor.gcm.util;

import android.os.SystemClock;

/**
 * ServerClock is a utility to get an approximate server time without making a request to the server every time.
 */
public class ServerClock {

    /**
     * -1 means onConnect has not run yet.
     */
    private static long serverTimeAtConnect = -1;
    private static long elapsedAtConnect = -1;

    /**
     * Before onConnect this is device time. After it, server time plus elapsed time since connect,
     * e.g. server 1,000,000 at elapsed 5,000 and now elapsed 8,000 gives 1,003,000.
     */
    public static long currentTimeMillis() {
        if (serverTimeAtConnect == -1) {
            return System.currentTimeMillis();
        }

        long currentElapsed = SystemClock.elapsedRealtime();
        return (serverTimeAtConnect + currentElapsed - elapsedAtConnect);
    }

    public static void onConnect(long serverTimeAtConnect) {
        ServerClock.serverTimeAtConnect = serverTimeAtConnect;
        ServerClock.elapsedAtConnect = SystemClock.elapsedRealtime();
    }
}
