package com.solbenor.gcm.network;

/**
 * The one setting for the server: a base URL such as http://127.0.0.1:8080 in the system property
 * solbenor.server stands for every host that the code names (the API, the legacy screens' paths and
 * the push server); unset, each keeps its production URL.
 */
public final class ServerSetting {

    public static final String PROPERTY = "solbenor.server";

    private ServerSetting() {
    }

    public static String url(String productionUrl) {
        String server = System.getProperty(PROPERTY);
        // An empty value counts as unset. The override replaces the whole production URL, scheme
        // and host included.
        return server == null || server.isEmpty() ? productionUrl : server;
    }
}
