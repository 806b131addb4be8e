/*
 * Supplies the address local data source by calling the module's provider method on each get().
 * Nothing is cached here, and a null from the module fails at once.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.repository.address.source.AddressLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressLocalDataSourceFactory implements Factory<AddressLocalDataSource> {
  private final DataSourceModule module;

  public AddressLocalDataSourceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public AddressLocalDataSource get() {
    return Preconditions.checkNotNull(
        module.provideAddressLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressLocalDataSourceFactory create(DataSourceModule module) {
    return new AddressLocalDataSourceFactory(module);
  }

  /**
   * Static path for callers that hold the module directly; it applies the same null check as
   * get().
   */
  public static AddressLocalDataSource proxyProvideAddressLocalDataSource(DataSourceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddressLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
