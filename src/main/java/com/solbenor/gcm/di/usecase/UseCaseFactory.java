/*
 * Dagger factory that keeps an API provider and a UserSession provider and queries both anew on
 * every get(); whether the view models share instances is decided by the providers' bindings.
 * create() is a static form of the constructor.
 */
package com.solbenor.gcm.di.usecase;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.session.UserSession;

import dagger.internal.Factory;

/**
 * Supplies a new RecommendCodeViewModel on every get(), built with an API and a
 * UserSession.
 */
public final class UseCaseFactory implements Factory<RecommendCodeViewModel> {

    private final javax.inject.Provider<API> networkClientProvider;
    private final javax.inject.Provider<UserSession>         localStoreProvider;

    public UseCaseFactory(javax.inject.Provider<API> networkClientProvider, javax.inject.Provider<UserSession> localStoreProvider) {
        this.networkClientProvider = networkClientProvider;
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public RecommendCodeViewModel get() {
        // Arguments are fetched in constructor order, API first, then UserSession.
        return new RecommendCodeViewModel(networkClientProvider.get(), localStoreProvider.get());
    }

    public static UseCaseFactory create(javax.inject.Provider<API> networkClientProvider, javax.inject.Provider<UserSession> localStoreProvider) {
        return new UseCaseFactory(networkClientProvider, localStoreProvider);
    }
}
