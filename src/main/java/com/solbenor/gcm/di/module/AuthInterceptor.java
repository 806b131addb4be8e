/*
 * Adds headers to each outgoing request: a JSON content type, a User-Agent made of a JSON object
 * describing the OS, app and device, and an auth token when a stored user has one. On every
 * request it opens the user Realm and reads the first UserResponse. It copies that record out of
 * the Realm before closing it, then rebuilds the request and passes it down the chain.
 */
package com.solbenor.gcm.di.module;

import android.os.Build;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.UserResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import io.realm.Realm;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class AuthInterceptor implements Interceptor {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
        UserResponse userResponse = realm.where(UserResponse.class).findFirst();
        if (userResponse != null)
            userResponse = realm.copyFromRealm(userResponse);
        realm.close();
        JsonObject userAgent = new JsonObject();
        userAgent.addProperty("type", "Android");
        // Stored as a JSON number, giving a User-Agent such as
        // {"type":"Android","osVersion":<SDK_INT>,"appVersion":...,"device":<model>}.
        userAgent.addProperty("osVersion", Build.VERSION.SDK_INT);
        userAgent.addProperty("appVersion", "3.2.18");
        userAgent.addProperty("device", Build.MODEL);
        Request.Builder requestBuilder = chain.request().newBuilder()
                .header("Content-Type", "application/json; charset=utf-8")
                .header("User-Agent", new Gson().toJson((JsonElement) userAgent));
        // The token header is added only if a user record exists and its token is non-null and
        // non-empty; an empty string token sends no header.
        if (!((userResponse == null) || (userResponse.getAuthToken() == null)
                || userResponse.getAuthToken().length() == 0)) {
            // addHeader appends rather than replaces, so a request that already carries this
            // header name ends up with two values.
            requestBuilder.addHeader("HTTP_X_AUTH_TOKEN", userResponse.getAuthToken());
        }

        return chain.proceed(requestBuilder.build());
    }
}
