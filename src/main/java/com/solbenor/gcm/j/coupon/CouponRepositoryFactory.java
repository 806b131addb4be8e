/*
 * Dagger factory that builds a new CouponRepository on each get call, taking a remote
 * CouponDataSource and a local one from its two providers; create is a static shorthand for the
 * constructor.
 */
package com.solbenor.gcm.j.coupon;

import com.solbenor.gcm.j.coupon.datasource.CouponDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponRepositoryFactory implements Factory<CouponRepository> {
  private final Provider<CouponDataSource> remoteDataSourceProvider;

  private final Provider<CouponDataSource> localDataSourceProvider;

  public CouponRepositoryFactory(
      Provider<CouponDataSource> remoteDataSourceProvider,
      Provider<CouponDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public CouponRepository get() {
    // Argument order matters here. Both providers yield the same type, so swapping them would
    // still compile but would fetch from the local source and save into the remote one.
    return new CouponRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static CouponRepositoryFactory create(
      Provider<CouponDataSource> remoteDataSourceProvider,
      Provider<CouponDataSource> localDataSourceProvider) {
    return new CouponRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
  }
}
