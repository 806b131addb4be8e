/*
 * Sets headers on each request at OkHttp's network layer. These are a JSON content type, a
 * User-Agent that is a JSON object describing OS, app version and device model, and the auth token
 * of the first UserResponse stored in Realm. Any headers given to the constructor are applied
 * last. Realm is opened and closed on every request, so the token is read from what is stored at
 * that moment.
 */
package com.solbenor.gcm.network

import android.os.Build
import com.solbenor.gcm.image.RealmUtils
import com.solbenor.gcm.model.request.UserResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.realm.Realm
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class AuthHeaderInterceptor(private val headers: Map<String, Any>?) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val realm = Realm.getInstance(RealmUtils.CONFIG_USER)
        var existingUser = realm.where(UserResponse::class.java)
                .findFirst()
        if (existingUser != null) {
            // copyFromRealm detaches the object so authToken stays readable after realm.close().
            existingUser = realm.copyFromRealm(existingUser)
        }
        realm.close()

        val userAgent = JsonObject()
        userAgent.addProperty("type", "Android")
        userAgent.addProperty("osVersion", Build.VERSION.SDK_INT)
        userAgent.addProperty("appVersion", "3.2.18")
        userAgent.addProperty("device", Build.MODEL)

        val builder = chain.request().newBuilder()
                .header("Content-Type", "application/json; charset=utf-8")
                .header("User-Agent", Gson().toJson(userAgent))

        val token: String? = existingUser?.authToken
        if (!token.isNullOrEmpty()) {
            // addHeader appends, while header() replaces any existing value.
            builder.addHeader("HTTP_X_AUTH_TOKEN", token!!)
        }

        // header() replaces, so an HTTP_X_AUTH_TOKEN in the map overrides the Realm token, and the
        // map can also override Content-Type or User-Agent.
        headers?.forEach {
            builder.header(it.key, it.value.toString())
        }

        return chain.proceed(builder.build())
    }
}
