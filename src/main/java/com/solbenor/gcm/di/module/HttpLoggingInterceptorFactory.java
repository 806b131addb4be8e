/*
 * Dagger factory that produces the logging interceptor from NetworkModule. get() and the static
 * proxy both call the same module method. Both throw a NullPointerException instead of returning
 * null.
 */
package com.solbenor.gcm.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

    private final NetworkModule module;

    public HttpLoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        // The module builds a new interceptor set to HEADERS level on each call, so repeated get()
        // calls never share one.
        return Preconditions.checkNotNull(
                module.provideHttpLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    //생성을 위한 팩토리 생성
    public static HttpLoggingInterceptorFactory create(NetworkModule module) {
        return new HttpLoggingInterceptorFactory(module);
    }

    //dagger 팩토리를 거치지 않고 객체를 받음
    public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(NetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.provideHttpLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
