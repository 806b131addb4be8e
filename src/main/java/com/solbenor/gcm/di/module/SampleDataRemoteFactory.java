/*
 * A dagger Factory for SampleDataRemote. Each get() asks the API provider for a client, hands it
 * to the module's getSampleDataRemote and null-checks the result. The API is therefore looked up
 * at call time, not when the factory is built. A static proxy does the same work for a caller that
 * already holds an API.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.model.SampleDataRemote;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SampleDataRemoteFactory implements Factory<SampleDataRemote> {
  private final SampleDataModule sampleDataModule;

  /**
   * Read only inside get(), so no API client needs to exist while the factory is being
   * constructed.
   */
  private final Provider<API> apiProvider;

  public SampleDataRemoteFactory(SampleDataModule sampleDataModule, Provider<API> apiProvider) {
    this.sampleDataModule = sampleDataModule;
    this.apiProvider = apiProvider;
  }

  @Override
  public SampleDataRemote get() {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        sampleDataModule.getSampleDataRemote(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SampleDataRemoteFactory create(
      SampleDataModule sampleDataModule, Provider<API> apiProvider) {
    return new SampleDataRemoteFactory(sampleDataModule, apiProvider);
  }

  /**
   * Skips the provider and uses the API the caller passes, with the same null check on the result.
   */
  public static SampleDataRemote proxyGetSampleDataRemote(
      SampleDataModule instance, API api) {
    return Preconditions.checkNotNull(instance.getSampleDataRemote(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
