/*
 * Dagger factory that creates a new OrderRepository on each get call, using an API and a
 * UserLocalDataSource taken from its providers.
 */
package com.solbenor.gcm.j.order;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.user.source.UserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Order 주문 Repository Factory
 */
public final class OrderRepositoryFactory implements Factory<OrderRepository> {

    private final Provider<API> apiProvider;
    private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

    public OrderRepositoryFactory(Provider<API> apiProvider, Provider<UserLocalDataSource> userLocalDataSourceProvider) {
        this.apiProvider = apiProvider;
        this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    }

    @Override
    public OrderRepository get() {
        // The providers are queried on every call, so each repository gets whatever instances they
        // supply at that moment.
        return new OrderRepository(apiProvider.get(), userLocalDataSourceProvider.get());
    }

    public static OrderRepositoryFactory create(Provider<API> apiProvider, Provider<UserLocalDataSource> userLocalDataSourceProvider) {
        return new OrderRepositoryFactory(apiProvider, userLocalDataSourceProvider);
    }
}
