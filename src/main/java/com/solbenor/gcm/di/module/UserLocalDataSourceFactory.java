/*
 * Dagger factory that obtains a UserLocalDataSource from
 * DataSourceModule.provideUserLocalDataSource with no other inputs. A null result throws a
 * NullPointerException rather than being injected.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.user.source.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLocalDataSourceFactory
        implements Factory<UserLocalDataSource> {
    private final DataSourceModule module;

    public UserLocalDataSourceFactory(DataSourceModule module) {
        this.module = module;
    }

    @Override
    public UserLocalDataSource get() {
        // Any caching or sharing of the returned object is left to the module method.
        return Preconditions.checkNotNull(
                module.provideUserLocalDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserLocalDataSourceFactory create(DataSourceModule module) {
        return new UserLocalDataSourceFactory(module);
    }

    public static UserLocalDataSource proxyProvideUserLocalDataSource(DataSourceModule instance) {
        return Preconditions.checkNotNull(
                instance.provideUserLocalDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
