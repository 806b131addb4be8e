package com.solbenor.gcm;

import com.solbenor.gcm.server.StandInServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the server stand-in once, before the first test (surefire's listener): classes such as the
 * push SDK's GCMConstants read the server setting when they load, so it must be set before any test
 * loads them.
 */
public class StandInServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("solbenor.server") == null) {
            StandInServer.start();
        }
    }
}
