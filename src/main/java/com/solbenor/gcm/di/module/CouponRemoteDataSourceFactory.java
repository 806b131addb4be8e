/*
 * Builds the remote CouponDataSource from an API and a UserLocalDataSource, each pulled from its
 * own provider on every get() and passed to the module. Nothing is cached, so each call yields
 * whatever the module returns for the current provider values.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.j.coupon.datasource.CouponDataSource;
import com.solbenor.gcm.user.source.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CouponRemoteDataSourceFactory implements Factory<CouponDataSource> {
  private final DataSourceModule module;

  private final Provider<API> remoteSourceProvider;

  private final Provider<UserLocalDataSource> localSourceProvider;

  public CouponRemoteDataSourceFactory(DataSourceModule module,
      Provider<API> remoteSourceProvider, Provider<UserLocalDataSource> localSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public CouponDataSource get() {
    // Arguments are evaluated left to right, so the API provider is asked before the user local
    // source provider; if either provider throws, the module is not called.
    return Preconditions.checkNotNull(
        module.provideCouponRemoteDataSource(remoteSourceProvider.get(), localSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CouponRemoteDataSourceFactory create(DataSourceModule module,
      Provider<API> remoteSourceProvider, Provider<UserLocalDataSource> localSourceProvider) {
    return new CouponRemoteDataSourceFactory(module, remoteSourceProvider, localSourceProvider);
  }

  /**
   * Takes both dependencies directly and bypasses the providers.
   */
  public static CouponDataSource proxyProvideCouponRemoteDataSource(DataSourceModule instance,
      API remoteSource, UserLocalDataSource localSource) {
    return Preconditions.checkNotNull(
        instance.provideCouponRemoteDataSource(remoteSource, localSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
