/*
 * Builds the remote ConnectDataSource by pulling an API from its provider and handing it to the
 * module, once per get(). No instance is cached, so each get() asks the provider again and calls
 * the module again.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.connect.data.ConnectDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the remote ConnectDataSource from an API. It has the same return type as
 * ConnectLocalDataSourceFactory, and swapping the two factories would compile without any error.
 */
public final class ConnectRemoteDataSourceFactory implements Factory<ConnectDataSource> {
  private final DataSourceModule module;

  private final Provider<API> remoteSourceProvider;

  public ConnectRemoteDataSourceFactory(DataSourceModule module,
      Provider<API> remoteSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ConnectDataSource get() {
    // The API is fetched before the module method runs, and a null result from the module ends in
    // a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideConnectRemoteDataSource(remoteSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConnectRemoteDataSourceFactory create(DataSourceModule module,
      Provider<API> remoteSourceProvider) {
    return new ConnectRemoteDataSourceFactory(module, remoteSourceProvider);
  }

  /**
   * Skips the provider and uses the given API as is.
   */
  public static ConnectDataSource proxyProvideConnectRemoteDataSource(DataSourceModule instance,
      API remoteSource) {
    return Preconditions.checkNotNull(
        instance.provideConnectRemoteDataSource(remoteSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
