/*
 * Dagger factory that yields a new SplashViewModel on each get(), asking the held provider for an
 * OrderRepository at that call; create() only wraps the constructor.
 */
package com.solbenor.gcm.di.order;

import com.solbenor.gcm.model.OrderRepository;

import dagger.internal.Factory;

public final class OrderViewModelFactory implements Factory<SplashViewModel> {

    private final javax.inject.Provider<OrderRepository> provider;

    public OrderViewModelFactory(javax.inject.Provider<OrderRepository> provider) {
        this.provider = provider;
    }

    @Override
    public SplashViewModel get() {
        return new SplashViewModel(provider.get());
    }

    public static OrderViewModelFactory create(javax.inject.Provider<OrderRepository> provider) {
        return new OrderViewModelFactory(provider);
    }
}
