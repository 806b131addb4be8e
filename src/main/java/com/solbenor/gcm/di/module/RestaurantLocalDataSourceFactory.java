/*
 * Dagger factory that obtains a RestaurantApi from
 * DataSourceModule.provideRestaurantLocalDataSource, which takes no inputs. A null result throws a
 * NullPointerException instead of being injected.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.restaurant.RestaurantApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestaurantLocalDataSourceFactory
        implements Factory<RestaurantApi> {
    private final DataSourceModule module;

    public RestaurantLocalDataSourceFactory(DataSourceModule module) {
        this.module = module;
    }

    @Override
    public RestaurantApi get() {
        // Whether repeated calls return the same object is decided inside the module method, not
        // by this factory.
        return Preconditions.checkNotNull(
                module.provideRestaurantLocalDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    //팩토리 생성 (생성)
    public static RestaurantLocalDataSourceFactory create(DataSourceModule module) {
        return new RestaurantLocalDataSourceFactory(module);
    }

    //dagger 팩토리를 거치지 않고 객체를 받음
    public static RestaurantApi proxyProvideRestaurantLocalDataSource(DataSourceModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRestaurantLocalDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
