/*
 * A dagger Factory that yields SampleDataLocal by calling the module's getSampleDataLocal on every
 * get(). A static create builds the factory, and a static proxy lets a caller that already holds a
 * module make the same call directly.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.model.SampleDataLocal;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SampleDataLocalFactory implements Factory<SampleDataLocal> {
  private final SampleDataModule sampleDataModule;

  public SampleDataLocalFactory(SampleDataModule sampleDataModule) {
    this.sampleDataModule = sampleDataModule;
  }

  @Override
  public SampleDataLocal get() {
    // Dagger's Preconditions throws a NullPointerException with this message if the module returns
    // null, so get() never yields null.
    return Preconditions.checkNotNull(sampleDataModule.getSampleDataLocal(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SampleDataLocalFactory create(SampleDataModule sampleDataModule) {
    return new SampleDataLocalFactory(sampleDataModule);
  }

  public static SampleDataLocal proxyGetSampleDataLocal(SampleDataModule instance) {
    return Preconditions.checkNotNull(instance.getSampleDataLocal(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
