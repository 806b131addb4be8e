/*
 * Supplies the cart data source from the module's local provider method, calling it anew on each
 * get(). A null result throws a NullPointerException with a fixed message.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.cart.data.CartDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartLocalDataSourceFactory implements Factory<CartDataSource> {
  private final DataSourceModule module;

  public CartLocalDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public CartDataSource get() {
    return Preconditions.checkNotNull(
        module.provideCartLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartLocalDataSourceFactory create(DataSourceModule module) {
    return new CartLocalDataSourceFactory(module);
  }

  /**
   * Same call and null check as get(), for code that already holds the module.
   */
  public static CartDataSource proxyProvideCartLocalDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCartLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
