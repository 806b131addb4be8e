/*
 * Builds the request URIs and header maps for Volley requests. Each path getter appends its
 * relative path to the base URL as passed through ServerSetting.url. The token variants start from
 * the User-Agent map and add the auth token, plus the method override that GsonRequest's
 * constructor checks.
 */
package com.solbenor.gcm.network;

import android.net.Uri;
import android.os.Build;

import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.request.UserManager;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Paths and headers of the legacy screens' Volley requests.
 */
public final class ApiHelper {

    private static final String BASE_URL = "https://api.delivery-app.example";

    private ApiHelper() {
    }

    private static Uri.Builder path(String path) {
        // appendEncodedPath keeps slashes as separators, so "pb/v1/restaurant" becomes three
        // segments. A new builder is made on each call, so a caller's query parameters never reach
        // another caller.
        return Uri.parse(ServerSetting.url(BASE_URL)).buildUpon().appendEncodedPath(path);
    }

    public static Uri.Builder getConnectPath() {
        return path("v1/connect");
    }

    public static Uri.Builder getUserPath() {
        return path("v1/user");
    }

    public static Uri.Builder getAddressPath() {
        return path("v1/address");
    }

    public static Uri.Builder getRestaurantPath() {
        return path("v1/restaurant");
    }

    public static Uri.Builder getPBRestaurantPath() {
        return path("pb/v1/restaurant");
    }

    public static Uri.Builder getThemePath() {
        return path("v1/theme");
    }

    public static Uri.Builder getGamblePath() {
        return path("v1/gamble");
    }

    public static Uri.Builder getSearchPath() {
        return path("v1/search");
    }

    /**
     * The same JSON User-Agent that the Retrofit clients' interceptors send.
     */
    public static Map<String, String> createHeaders() {
        JsonObject userAgent = new JsonObject();
        userAgent.addProperty("type", "Android");
        // SDK_INT is added as a number, so the JSON carries it unquoted.
        userAgent.addProperty("osVersion", Build.VERSION.SDK_INT);
        userAgent.addProperty("appVersion", "3.2.18");
        userAgent.addProperty("device", Build.MODEL);
        Map<String, String> headers = new HashMap<>();
        // The header value is the compact serialized object, e.g.
        // {"type":"Android","osVersion":...}.
        headers.put("User-Agent", userAgent.toString());
        return headers;
    }

    public static Map<String, String> createHeadersWithToken() {
        return createHeadersWithToken(false);
    }

    /**
     * With forcePatch the server is told to treat the request as PATCH (GsonRequest then sends it
     * as POST).
     */
    public static Map<String, String> createHeadersWithToken(boolean forcePatch) {
        Map<String, String> headers = createHeaders();
        UserResponse user = UserManager.fetchUser();
        // Without a stored user or with an empty token, the map holds only the User-Agent.
        if (user != null && user.getAuthToken() != null && !user.getAuthToken().isEmpty()) {
            headers.put("HTTP_X_AUTH_TOKEN", user.getAuthToken());
        }
        if (forcePatch) {
            // GsonRequest only looks for this key, so the value affects just what the server
            // reads.
            headers.put(GsonRequest.METHOD_OVERRIDE, "PATCH");
        }
        return headers;
    }
}
