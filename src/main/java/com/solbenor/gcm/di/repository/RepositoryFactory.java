/*
 * Dagger factory holding two providers and asking both for values on each get(), so whether view
 * models share an API or UserSession depends on those providers' scoping, not on this class;
 * create() mirrors the constructor.
 */
package com.solbenor.gcm.di.repository;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.session.UserSession;

import dagger.internal.Factory;

/**
 * Supplies a new PromotionViewModel on every get(), built with an API and a UserSession.
 */
public final class RepositoryFactory implements Factory<PromotionViewModel> {

    private final javax.inject.Provider<API>      networkClientProvider;
    private final javax.inject.Provider<UserSession> localStoreProvider;

    public RepositoryFactory(javax.inject.Provider<API> networkClientProvider, javax.inject.Provider<UserSession> localStoreProvider) {
        this.networkClientProvider = networkClientProvider;
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public PromotionViewModel get() {
        // Java evaluates arguments left to right, so the API provider is queried before the
        // UserSession provider.
        return new PromotionViewModel(networkClientProvider.get(), localStoreProvider.get());
    }

    public static RepositoryFactory create(javax.inject.Provider<API> networkClientProvider, javax.inject.Provider<UserSession> localStoreProvider) {
        return new RepositoryFactory(networkClientProvider, localStoreProvider);
    }
}
