/*
 * Dagger factory that gets the API from its provider and passes it to
 * DataSourceModule.provideRestaurantRemoteDataSource to produce a RestaurantApi. The static proxy
 * accepts an API directly and bypasses the provider. Both paths throw a NullPointerException when
 * the module returns null.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.restaurant.RestaurantApi;
import com.solbenor.gcm.network.API;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestaurantRemoteDataSourceFactory
        implements Factory<RestaurantApi> {

    private final DataSourceModule module;
    /**
     * Read on each get() call, not at construction. Building this factory does not build the
     * network stack.
     */
    private final Provider<API> apiProvider;

    //객체 생성 (생성자)
    public RestaurantRemoteDataSourceFactory(
                                             DataSourceModule module,
                                             Provider<API> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public RestaurantApi get() {
        // The API is resolved first, then handed to the module; a failure in building the API
        // surfaces here.
        return Preconditions.checkNotNull(
                module.provideRestaurantRemoteDataSource(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    //팩토리 생성 (생성)
    public static RestaurantRemoteDataSourceFactory create(
                                                           DataSourceModule module,
                                                           Provider<API> apiProvider) {
        return new RestaurantRemoteDataSourceFactory(module, apiProvider);
    }

    //dagger 팩토리를 거치지 않고 객체를 받음
    public static RestaurantApi proxyProvideRestaurantRemoteDataSource(
                                                                       DataSourceModule instance,
                                                                       API api) {
        return Preconditions.checkNotNull(
                instance.provideRestaurantRemoteDataSource(api),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
