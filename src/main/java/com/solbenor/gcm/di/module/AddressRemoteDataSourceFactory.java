package com.solbenor.gcm.di.module;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.repository.address.source.AddressRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the address remote data source, built from an API taken from its provider on each
 * get().
 */
public final class AddressRemoteDataSourceFactory implements Factory<AddressRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider<API> remoteSourceProvider;

  public AddressRemoteDataSourceFactory(DataSourceModule module, Provider<API> remoteSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public AddressRemoteDataSource get() {
    // The API provider is read at every call, so the data source receives whatever that provider
    // returns at that moment. A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAddressRemoteDataSource(remoteSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressRemoteDataSourceFactory create(DataSourceModule module,
      Provider<API> remoteSourceProvider) {
    return new AddressRemoteDataSourceFactory(module, remoteSourceProvider);
  }

  /**
   * Static entry point for callers that already hold an API; it applies the same null check
   * as get().
   */
  public static AddressRemoteDataSource proxyProvideAddressRemoteDataSource(DataSourceModule instance,
      API remoteSource) {
    return Preconditions.checkNotNull(
        instance.provideAddressRemoteDataSource(remoteSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
