package com.solbenor.gcm.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the server stand-in once, before the first test, and points the server setting at it, so
 * that no test reaches the hosts that the app names.
 */
public class StandInServerRunListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        // A server already named in the property is used as it is; a new server is started only
        // when the property is unset.
        if (System.getProperty(com.solbenor.gcm.network.ServerSetting.PROPERTY) == null) {
            StandInServer.start();
        }
    }
}
