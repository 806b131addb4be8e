/*
 * Dagger factory that yields a new RestaurantViewModel on each get(), fetching a UserSession from
 * the held provider at that moment; create() is a static shorthand for the constructor.
 */
package com.solbenor.gcm.di.client;

import com.solbenor.gcm.session.UserSession;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<RestaurantViewModel> {

    private final javax.inject.Provider<UserSession> localStoreProvider;

    public ClientFactory(javax.inject.Provider<UserSession> localStoreProvider) {
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public RestaurantViewModel get() {
        return new RestaurantViewModel(localStoreProvider.get());
    }

    public static ClientFactory create(javax.inject.Provider<UserSession> localStoreProvider) {
        return new ClientFactory(localStoreProvider);
    }
}
