/*
 * Dagger factory that resolves the API and passes it to
 * DataSourceModule.provideUserRemoteDataSource. The result is typed as UserLocalDataSource, so
 * this binding shares that type with the local factory. The static proxy takes an API directly.
 * Both paths throw a NullPointerException on a null result.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.user.source.UserLocalDataSource;
import com.solbenor.gcm.network.API;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRemoteDataSourceFactory
        implements Factory<UserLocalDataSource> {
    private final DataSourceModule module;
    /**
     * Resolved each time get() runs, not when the factory is created.
     */
    private final Provider<API> apiProvider;

    public UserRemoteDataSourceFactory(DataSourceModule module,
                                       Provider<API> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public UserLocalDataSource get() {
        // The API comes from the provider first, so any exception from building the network stack
        // surfaces from this call.
        return Preconditions.checkNotNull(
                module.provideUserRemoteDataSource(
                        apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserRemoteDataSourceFactory create(DataSourceModule module,
                                                     Provider<API> apiProvider) {
        return new UserRemoteDataSourceFactory(module, apiProvider);
    }

    public static UserLocalDataSource proxyProvideUserRemoteDataSource(
                                                                       DataSourceModule instance,
                                                                       API api) {
        return Preconditions.checkNotNull(
                instance.provideUserRemoteDataSource(api),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
