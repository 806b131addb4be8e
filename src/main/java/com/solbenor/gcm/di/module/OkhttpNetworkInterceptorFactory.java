/*
 * Dagger factory for the network-level Interceptor. Through NetworkModule it returns the shared
 * AuthInterceptor singleton, and a null result is rejected with an exception.
 */
package com.solbenor.gcm.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class OkhttpNetworkInterceptorFactory
        implements Factory<Interceptor> {
    private final NetworkModule module;

    public OkhttpNetworkInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        // Every call yields the same AuthInterceptor.INSTANCE, so all clients built from this
        // binding share one interceptor object.
        return Preconditions.checkNotNull(
                module.provideOkhttpNetworkInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OkhttpNetworkInterceptorFactory create(NetworkModule module) {
        return new OkhttpNetworkInterceptorFactory(module);
    }

    public static Interceptor proxyProvideOkhttpNetworkInterceptor(NetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.provideOkhttpNetworkInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
