/*
 * Dagger factory that builds Retrofit from an OkHttpClient provider and a Gson provider through
 * NetworkModule.provideClient. The static proxy takes both objects directly. Either path throws a
 * NullPointerException if the module returns null. The API factory downstream consumes the
 * resulting Retrofit.
 */
package com.solbenor.gcm.di.module;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory
        implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Both providers are resolved on every call, the OkHttpClient before the Gson, following
        // Java's left-to-right argument order.
        return Preconditions.checkNotNull(
                module.provideClient(okHttpClientProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    //팩토리 생성(생성)
    public static RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new RetrofitFactory(module, okHttpClientProvider, gsonProvider);
    }

    public static Retrofit proxyProvideClient(NetworkModule instance, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNull(
                instance.provideClient(okHttpClient, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
