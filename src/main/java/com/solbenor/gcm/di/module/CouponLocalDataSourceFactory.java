/*
 * Supplies the local CouponDataSource by calling the module's local provider method on each get().
 * A null result throws NullPointerException with a fixed message.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.j.coupon.datasource.CouponDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponLocalDataSourceFactory implements Factory<CouponDataSource> {
  private final DataSourceModule module;

  public CouponLocalDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public CouponDataSource get() {
    return Preconditions.checkNotNull(
        module.provideCouponLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CouponLocalDataSourceFactory create(DataSourceModule module) {
    return new CouponLocalDataSourceFactory(module);
  }

  /**
   * Same call and check as get(), taking the module as an argument so no factory instance is
   * needed.
   */
  public static CouponDataSource proxyProvideCouponLocalDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCouponLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
