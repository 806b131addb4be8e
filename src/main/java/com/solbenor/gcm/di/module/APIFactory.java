/*
 * Supplies the Retrofit-backed API object for injection by taking a Retrofit from its provider and
 * handing it to NetworkModule.provideAPI. get() resolves the Retrofit each time it is called.
 * proxyProvideAPI skips the provider when a Retrofit is already at hand. Both paths reject a null
 * result with a NullPointerException carrying the fixed message, so a null never reaches an
 * injection site.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.network.API;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class APIFactory
        implements Factory<API> {
    private final NetworkModule module;
    /**
     * Asked on each get(), so how often a Retrofit is built depends on how this provider is
     * scoped.
     */
    private final Provider<Retrofit> retrofitProvider;

    public APIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public API get() {
        return Preconditions.checkNotNull(
                module.provideAPI(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static APIFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new APIFactory(module, retrofitProvider);
    }

    public static API proxyProvideAPI(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.provideAPI(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
