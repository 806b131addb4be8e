/*
 * A dagger Factory for the sample repository. get() pulls a SampleDataLocal and a SampleDataRemote
 * from their providers and passes both to the module's getSampleRepo. If SampleDataLocalFactory
 * and SampleDataRemoteFactory serve as those providers, each get() builds a new local source,
 * remote source and repository, since none of the three caches. A static proxy runs the same
 * module call with sources the caller already holds.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.model.SampleDataLocal;
import com.solbenor.gcm.model.SampleDataRemote;
import com.solbenor.gcm.model.OrderRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SampleRepoFactory implements Factory<OrderRepository> {
  private final SampleDataModule sampleDataModule;

  private final Provider<SampleDataLocal> sampleDataLocalProvider;

  private final Provider<SampleDataRemote> sampleDataRemoteProvider;

  public SampleRepoFactory(
      SampleDataModule sampleDataModule,
      Provider<SampleDataLocal> sampleDataLocalProvider,
      Provider<SampleDataRemote> sampleDataRemoteProvider) {
    this.sampleDataModule = sampleDataModule;
    this.sampleDataLocalProvider = sampleDataLocalProvider;
    this.sampleDataRemoteProvider = sampleDataRemoteProvider;
  }

  @Override
  public OrderRepository get() {
    // Java evaluates arguments left to right, so the local provider is queried before the remote
    // one. A null repository from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        sampleDataModule.getSampleRepo(
            sampleDataLocalProvider.get(), sampleDataRemoteProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SampleRepoFactory create(
      SampleDataModule sampleDataModule,
      Provider<SampleDataLocal> sampleDataLocalProvider,
      Provider<SampleDataRemote> sampleDataRemoteProvider) {
    return new SampleRepoFactory(
        sampleDataModule, sampleDataLocalProvider, sampleDataRemoteProvider);
  }

  /**
   * Bypasses both providers and uses the sources passed in, but applies the same null check to the
   * returned repository.
   */
  public static OrderRepository proxyGetSampleRepo(
      SampleDataModule instance,
      SampleDataLocal sampleDataLocalSource,
      SampleDataRemote sampleDataRemoteSource) {
    return Preconditions.checkNotNull(instance.getSampleRepo(sampleDataLocalSource, sampleDataRemoteSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
