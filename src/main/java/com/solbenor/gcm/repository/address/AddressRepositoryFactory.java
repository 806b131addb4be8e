/*
 * Builds AddressRepositoryImpl objects for the dagger injection graph by drawing one remote and
 * one local address data source from the held providers each time get is called. The static create
 * method only wraps the constructor.
 */
package com.solbenor.gcm.repository.address;

import dagger.internal.Factory;

import com.solbenor.gcm.repository.address.source.AddressLocalDataSource;
import com.solbenor.gcm.repository.address.source.AddressRemoteDataSource;

import javax.inject.Provider;

public final class AddressRepositoryFactory implements Factory<AddressRepositoryImpl> {


    private final Provider<AddressRemoteDataSource> remoteDataSourceProvider;

    private final Provider<AddressLocalDataSource> localDataSourceProvider;

    public AddressRepositoryFactory(Provider<AddressRemoteDataSource> remoteDataSourceProvider,
                                    Provider<AddressLocalDataSource> localDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public AddressRepositoryImpl get() {
        // A new repository object is built on every call, and each provider's get runs once per
        // call, so whether data sources are shared depends on how those providers are bound.
        return new AddressRepositoryImpl(remoteDataSourceProvider.get(), localDataSourceProvider.get());
    }

    public static AddressRepositoryFactory create(Provider<AddressRemoteDataSource> remoteDataSourceProvider,
                                                  Provider<AddressLocalDataSource> localDataSourceProvider) {
        return new AddressRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
    }
}
