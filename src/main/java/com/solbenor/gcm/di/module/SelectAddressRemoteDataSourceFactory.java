/*
 * Dagger factory that builds the AddressDataSource. It combines four inputs: the network API, the
 * user's local data source, and two ConnectDataSource instances, one local and one remote. get()
 * resolves every provider and passes the values to
 * DataSourceModule.provideSelectAddressRemoteDataSource. The static proxy takes the same four
 * objects directly. Both throw a NullPointerException if the module returns null. Argument order
 * matters throughout, because both ConnectDataSource arguments share one type.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.useraddress.AddressDataSource;
import com.solbenor.gcm.connect.data.ConnectDataSource;
import com.solbenor.gcm.user.source.UserLocalDataSource;
import com.solbenor.gcm.network.API;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAddressRemoteDataSourceFactory
        implements Factory<AddressDataSource> {

    private final DataSourceModule module;
    private final Provider<API> apiProvider;
    /**
     * Supplies the user data source passed as the module's second argument.
     */
    private final Provider<UserLocalDataSource> userDataSourceProvider;
    /**
     * This field and the next have the same type. Swapping them in create or the constructor
     * compiles cleanly but passes the remote source where the local one is expected.
     */
    private final Provider<ConnectDataSource> localDataSourceProvider;
    /**
     * Passed as the fourth and last module argument, after the local ConnectDataSource.
     */
    private final Provider<ConnectDataSource> remoteDataSourceProvider;

    //객체 생성 (생성자)
    public SelectAddressRemoteDataSourceFactory(
            DataSourceModule module,
            Provider<API> apiProvider,
            Provider<UserLocalDataSource> userDataSourceProvider,
            Provider<ConnectDataSource> localDataSourceProvider,
            Provider<ConnectDataSource> remoteDataSourceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.userDataSourceProvider = userDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public AddressDataSource get() {
        // All four providers are resolved on every call, in the order API, user, local, remote,
        // before the module method runs. A failure in any of them aborts the call.
        return Preconditions.checkNotNull(
                module.provideSelectAddressRemoteDataSource(
                        apiProvider.get(),
                        userDataSourceProvider.get(),
                        localDataSourceProvider.get(),
                        remoteDataSourceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    //팩토리 생성 (생성)
    public static SelectAddressRemoteDataSourceFactory create(
                                                              DataSourceModule module,
                                                              Provider<API> apiProvider,
                                                              Provider<UserLocalDataSource> userDataSourceProvider,
                                                              Provider<ConnectDataSource> localDataSourceProvider,
                                                              Provider<ConnectDataSource> remoteDataSourceProvider
    ) {
        // Positional order must match the constructor: module, API, user, local, then remote.
        return new SelectAddressRemoteDataSourceFactory(
                module,
                apiProvider,
                userDataSourceProvider,
                localDataSourceProvider,
                remoteDataSourceProvider);
    }

    //dagger 팩토리를 거치지 않고 객체를 받음
    public static AddressDataSource proxyProvideSelectAddressRemoteDataSource(
                                                                              DataSourceModule instance,
                                                                              API api,
                                                                              UserLocalDataSource userDataSource,
                                                                              ConnectDataSource localDataSource,
                                                                              ConnectDataSource remoteDataSource
    ) {
        // The caller must pass the local ConnectDataSource before the remote one; the types cannot
        // catch a swap.
        return Preconditions.checkNotNull(
                instance.provideSelectAddressRemoteDataSource(
                        api,
                        userDataSource,
                        localDataSource,
                        remoteDataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
