/*
 * Builds an OrderRepository2 on each get call from five providers: the API, the local user source,
 * two RestaurantApi providers, and a ConnectDataSource provider. create is a static wrapper around
 * the constructor.
 */
package com.solbenor.gcm.j.order;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.connect.data.ConnectDataSource;
import com.solbenor.gcm.restaurant.RestaurantApi;
import com.solbenor.gcm.user.source.UserLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModelFactory implements Factory<OrderRepository2> {
  private final Provider<API> apiProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  /**
   * Both order providers have the RestaurantApi type, so only their position in the constructor
   * tells them apart.
   */
  private final Provider<RestaurantApi> orderLocalDataSourceProvider;

  private final Provider<RestaurantApi> orderRemoteDataSourceProvider;

  private final Provider<ConnectDataSource> configLocalDataSourceProvider;

  public OrderViewModelFactory(
      Provider<API> apiProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<RestaurantApi> orderLocalDataSourceProvider,
      Provider<RestaurantApi> orderRemoteDataSourceProvider,
      Provider<ConnectDataSource> configLocalDataSourceProvider) {
    this.apiProvider = apiProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.orderLocalDataSourceProvider = orderLocalDataSourceProvider;
    this.orderRemoteDataSourceProvider = orderRemoteDataSourceProvider;
    this.configLocalDataSourceProvider = configLocalDataSourceProvider;
  }

  @Override
  public OrderRepository2 get() {
    // Values are passed in this order: api, user source, order local, order remote, config source.
    // Swapping the two RestaurantApi arguments still compiles, but it hands each value the other's
    // parameter.
    return new OrderRepository2(
        apiProvider.get(),
        userLocalDataSourceProvider.get(),
        orderLocalDataSourceProvider.get(),
        orderRemoteDataSourceProvider.get(),
        configLocalDataSourceProvider.get());
  }

  public static OrderViewModelFactory create(
      Provider<API> apiProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<RestaurantApi> orderLocalDataSourceProvider,
      Provider<RestaurantApi> orderRemoteDataSourceProvider,
      Provider<ConnectDataSource> configLocalDataSourceProvider) {
    return new OrderViewModelFactory(
        apiProvider,
        userLocalDataSourceProvider,
        orderLocalDataSourceProvider,
        orderRemoteDataSourceProvider,
        configLocalDataSourceProvider);
  }
}
