/*
 * Supplies the local ConnectDataSource by calling the module's local provider method on each get()
 * and rejecting a null result.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.connect.data.ConnectDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectLocalDataSourceFactory implements Factory<ConnectDataSource> {
  private final DataSourceModule module;

  public ConnectLocalDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public ConnectDataSource get() {
    return Preconditions.checkNotNull(
        module.provideConnectLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConnectLocalDataSourceFactory create(DataSourceModule module) {
    return new ConnectLocalDataSourceFactory(module);
  }

  /**
   * Static form of get() for callers holding the module; it throws NullPointerException with the
   * same message when the module returns null.
   */
  public static ConnectDataSource proxyProvideConnectLocalDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConnectLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
