/*
 * Supplies the sample data pieces: a local source built with no arguments, a remote source built
 * around the API client, and a repository combining the two, returned as model.OrderRepository.
 * The three factory classes beside it each call one of these methods.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.model.SampleDataLocal;
import com.solbenor.gcm.model.SampleDataRemote;
import com.solbenor.gcm.model.OrderRepository;
import com.solbenor.gcm.model.SampleRepositoryImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SampleDataModule {

    public final SampleDataLocal getSampleDataLocal() {
        return new SampleDataLocal();
    }

    public final SampleDataRemote getSampleDataRemote(API api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        return new SampleDataRemote(api);
    }

    /**
     * Both sources are null-checked first, so SampleRepositoryImpl is only built when a local and
     * a remote source are both present.
     */
    public final OrderRepository getSampleRepo(SampleDataLocal sampleDataLocalSource, SampleDataRemote sampleDataRemoteSource) {
        Intrinsics.checkParameterIsNotNull(sampleDataLocalSource, "sampleDataLocalSource");
        Intrinsics.checkParameterIsNotNull(sampleDataRemoteSource, "sampleDataRemoteSource");
        return new SampleRepositoryImpl(sampleDataLocalSource, sampleDataRemoteSource);
    }
}
