/*
 * Dagger factory for CartAddressRepositoryImpl. It holds four providers: the user-address source,
 * the local user source, the cart source and the API client. On each get call it draws one value
 * from each provider, in that order, to build a new repository. The static create method only
 * wraps the constructor with the same four providers.
 */
package com.solbenor.gcm.repository.address.cart;

import dagger.internal.Factory;

import com.solbenor.gcm.cart.data.CartDataSource;
import com.solbenor.gcm.network.API;
import com.solbenor.gcm.useraddress.AddressDataSource;
import com.solbenor.gcm.user.source.UserLocalDataSource;

import javax.inject.Provider;

public final class CartAddressRepositoryFactory implements Factory<CartAddressRepositoryImpl> {


    private final Provider<AddressDataSource> remoteDataSourceProvider;

    private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

    private final Provider<CartDataSource> cartLocalDataSourceProvider;

    private final Provider<API> apiProvider;

    public CartAddressRepositoryFactory(Provider<AddressDataSource> remoteDataSourceProvider, Provider<UserLocalDataSource> userLocalDataSourceProvider, Provider<CartDataSource> cartLocalDataSourceProvider, Provider<API> apiProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.userLocalDataSourceProvider = userLocalDataSourceProvider;
        this.cartLocalDataSourceProvider = cartLocalDataSourceProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public CartAddressRepositoryImpl get() {
        // The argument order follows the CartAddressRepositoryImpl constructor. All four parameter
        // types differ, so swapping two of them fails to compile rather than silently mixing them
        // up.
        return new CartAddressRepositoryImpl(remoteDataSourceProvider.get(), userLocalDataSourceProvider.get(), cartLocalDataSourceProvider.get(), apiProvider.get());
    }

    public static CartAddressRepositoryFactory create(Provider<AddressDataSource> remoteDataSourceProvider, Provider<UserLocalDataSource> userLocalDataSourceProvider, Provider<CartDataSource> cartLocalDataSourceProvider, Provider<API> apiProvider) {
        return new CartAddressRepositoryFactory(remoteDataSourceProvider, userLocalDataSourceProvider, cartLocalDataSourceProvider, apiProvider);
    }
}
