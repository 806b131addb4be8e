/*
 * Builds Retrofit implementations of API. Each getClient call creates a fresh OkHttp client and
 * Retrofit instance, so nothing is cached between calls. The token overload turns its arguments
 * into a header map, and the map overload passes that map to AuthHeaderInterceptor.
 */
package com.solbenor.gcm.network

import com.solbenor.gcm.App
import com.solbenor.gcm.image.RealmUtils
import com.solbenor.gcm.model.converter.DelegatingConverterFactory
import com.solbenor.gcm.model.converter.ResponseErrorCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    fun getClient(headers: Map<String, Any>?): API {
        val logging = HttpLoggingInterceptor()
        // HEADERS logs request and response lines with their headers, but not bodies.
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        val headerInterceptor = AuthHeaderInterceptor(headers)
        return buildService(logging, headerInterceptor, ServerSetting.url("https://api.delivery-app.example"))
    }

    fun getClient(token: String? = null, forcePatch: Boolean = false): API {
        var headers: MutableMap<String, Any>? = null
        // Token "abc" with forcePatch true gives HTTP_X_AUTH_TOKEN=abc and
        // X-HTTP-Method-Override=PATCH. No token with false leaves the map null.
        if (!token.isNullOrEmpty() || forcePatch) {
            headers = HashMap()
            if (!token.isNullOrEmpty()) headers["HTTP_X_AUTH_TOKEN"] = token!!
            if (forcePatch) headers["X-HTTP-Method-Override"] = "PATCH"
        }
        return getClient(headers)
    }

    private fun buildService(loggingInterceptor: HttpLoggingInterceptor, networkInterceptor: Interceptor, baseUrl: String): API {
        // Application interceptors run before network ones, so the logged request headers do not
        // include those AuthHeaderInterceptor adds.
        val httpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(networkInterceptor).build()

        val gsonFactory = GsonConverterFactory.create(RealmUtils.REALM_GSON)
        // Retrofit tries converter factories in the order they were added, so the delegating
        // factory is asked before the plain Gson one.
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(httpClient)
                .addConverterFactory(DelegatingConverterFactory(gsonFactory))
                .addConverterFactory(GsonConverterFactory.create(RealmUtils.REALM_GSON))
                .addCallAdapterFactory(ResponseErrorCallAdapterFactory.create(App.get())).build()
        return retrofit.create(API::class.java)
    }
}
