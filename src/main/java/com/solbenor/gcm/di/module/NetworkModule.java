/*
 * Builds the network stack in dependency order. The logging interceptor and the auth network
 * interceptor feed an OkHttpClient; that client and a customized Gson feed Retrofit, and Retrofit
 * produces the API implementation. Each provide method keeps no state and builds a new object per
 * call, except the network interceptor, which is the shared AuthInterceptor singleton. The
 * Intrinsics checks throw on null arguments or results before they can spread through the graph.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.App;
import com.solbenor.gcm.model.converter.DelegatingConverterFactory;
import com.solbenor.gcm.model.converter.ResponseErrorCallAdapterFactory;
import com.solbenor.gcm.network.API;
import com.solbenor.gcm.network.ServerSetting;
import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// 네트워크를 다루는 모듈
public final class NetworkModule {
    //컴페니언 객체 선언
    public static final Companion Companion = new Companion(null);

    /**
     * 1. interceptor, networkInterceptor
     * 2. okHttpClient
     * 3. gson
     * 4. retrofit
     * 5. API
     */

    // interceptor
    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines plus headers, but no bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        return interceptor;
    }

    // networkInterceptor
    public final Interceptor provideOkhttpNetworkInterceptor() {
        // Returns the same singleton each time; it holds no per-request state, since it reads the
        // user record again on every request.
        return AuthInterceptor.INSTANCE;
    }

    // okHttpClient
    public final OkHttpClient provideOkhttp(HttpLoggingInterceptor interceptor,
                                            Interceptor networkInterceptor) {
        Intrinsics.checkParameterIsNotNull(interceptor, "interceptor");
        Intrinsics.checkParameterIsNotNull(networkInterceptor, "networkInterceptor");

        // Logging is an application interceptor and auth is a network interceptor. The logged
        // headers are therefore those before AuthInterceptor adds Content-Type, User-Agent and the
        // token. The network interceptor also runs again for each redirect or retry.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)//인터셉터 추가(로그)
                .addNetworkInterceptor(networkInterceptor)//네트워크 추가
                .build();
        Intrinsics.checkExpressionValueIsNotNull(httpClient,
                "OkHttpClient.Builder()\n\t\u2026Interceptor)\n\t\t\t\t.build()");

        return httpClient;
    }

    // gson
    public final Gson provideGson() {
        // The type token registers the adapter for the exact generic RealmList<RealmStringValue>
        // type, not for every RealmList. Date gets two adapters registered, one after the other.
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(
                        (ExclusionStrategy) new GsonExclusionStrategy())
                .registerTypeAdapter(
                        new GsonTypeToken().getType(),
                        new com.solbenor.gcm.image.AppConfig.RealmListAdapter())
                .registerTypeAdapter(Date.class, new com.solbenor.gcm.image.AppConfig.DateDeserializer())
                .registerTypeAdapter(Date.class, new com.solbenor.gcm.image.AppConfig.DateSerializer())
                .create();
        Intrinsics.checkExpressionValueIsNotNull(gson, "GsonBuilder().setExclusi\u2026ateSerializer()).create()");
        return gson;
    }

    // retrofit
    public final Retrofit provideClient(OkHttpClient okHttpClient, Gson gson) {
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        // Retrofit's baseUrl throws IllegalArgumentException if the resolved URL has a path that
        // does not end with a slash.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ServerSetting.url("https://api.example"))
                .client(okHttpClient);//API의 기본 url 세팅
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);//gson 세팅
        Intrinsics.checkExpressionValueIsNotNull(gsonConverterFactory, "GsonConverterFactory.create(gson)");

        // Retrofit asks converter factories in registration order. The delegating factory is
        // consulted first, and the plain Gson factory handles any type it declines. The call
        // adapter factory is created with the current App instance.
        Retrofit retrofit = builder
                .addConverterFactory(new DelegatingConverterFactory(gsonConverterFactory))
                .addConverterFactory(GsonConverterFactory.create(gson))// convert to body object
                .addCallAdapterFactory(ResponseErrorCallAdapterFactory
                        .Companion.create(App.Companion.get()))
                .build();
        Intrinsics.checkExpressionValueIsNotNull(retrofit,
                "Retrofit.Builder()\n\t\t\t\t.\u2026(App.get()))\n\t\t\t\t.build()");

        return retrofit;
    }

    // API
    public final API provideAPI(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Returns a dynamic proxy for the API interface. Eager validation is not enabled, so each
        // endpoint's annotations are parsed on its first call, and a malformed method fails only
        // then.
        Object api = retrofit.create(API.class);
        Intrinsics.checkExpressionValueIsNotNull(api, "retrofit.create(API::class.java)");
        return (API) api;
    }

    /**
     * Has no members; it exists only to back the static Companion instance created through the
     * marker constructor.
     */
    public static final class Companion {//컴페니언 객체
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
