/*
 * Dagger factory that assembles the OkHttpClient. It resolves the logging interceptor and the
 * network interceptor from their providers and passes both to NetworkModule.provideOkhttp. The
 * static proxy does the same with interceptors supplied directly. Both paths throw a
 * NullPointerException rather than return null. The two providers must be passed to create in the
 * same order as the constructor parameters.
 */
package com.solbenor.gcm.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory
        implements Factory<OkHttpClient> {
    private final NetworkModule module;
    /**
     * Resolved on every get(); NetworkModule builds a new logging interceptor per call.
     */
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    /**
     * Resolved on every get(); with this module it yields the shared AuthInterceptor singleton.
     */
    private final Provider<Interceptor> networkInterceptorProvider;

    public OkHttpClientFactory(NetworkModule module,
                               Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
                               Provider<Interceptor> networkInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.networkInterceptorProvider = networkInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each call builds a separate client through a new OkHttpClient.Builder, so each result
        // has its own connection pool and dispatcher. The logging provider is resolved before the
        // network provider.
        return Preconditions.checkNotNull(
                module.provideOkhttp(
                        loggingInterceptorProvider.get(),
                        networkInterceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    //팩토리 생성 (생성)
    public static OkHttpClientFactory create(NetworkModule module,
                                             Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
                                             Provider<Interceptor> networkInterceptorProvider) {
        return new OkHttpClientFactory(module,
                loggingInterceptorProvider,
                networkInterceptorProvider);
    }

    //dagger 팩토리를 거치지 않고 객체를 받음
    public static OkHttpClient proxyProvideOkhttp(NetworkModule instance,
                                           HttpLoggingInterceptor loggingInterceptor,
                                           Interceptor networkInterceptor) {
        return Preconditions.checkNotNull(
                instance.provideOkhttp(loggingInterceptor, networkInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
