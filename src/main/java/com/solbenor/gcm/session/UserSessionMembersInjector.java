/*
 * Fills the six public repository fields of a UserSession, one from each provider it was built
 * with. injectMembers asks each provider once per call, in a fixed order from connect to address,
 * and stores each result straight into its field with no null check. A null from a provider leaves
 * that field null, and the matching UserSession getter throws later.
 */
package com.solbenor.gcm.session;

import com.solbenor.gcm.repository.address.AddressRepositoryImpl;
import com.solbenor.gcm.cart.CartRepository;
import com.solbenor.gcm.connect.ConnectRepository;
import com.solbenor.gcm.j.coupon.CouponRepository;
import com.solbenor.gcm.repository.restaurant.RestaurantRepository;
import com.solbenor.gcm.user.UserRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserSessionMembersInjector implements
    MembersInjector<UserSession> {
  /**
   * Providers are held rather than values, so each injectMembers call gets whatever its provider
   * returns at that moment.
   */
  private final Provider<ConnectRepository> connectRepositoryProvider;

  private final Provider<UserRepositoryImpl> userRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<AddressRepositoryImpl> addressViewModelRepositoryProvider;

  public UserSessionMembersInjector(Provider<ConnectRepository> connectRepositoryProvider,
      Provider<UserRepositoryImpl> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<AddressRepositoryImpl> addressViewModelRepositoryProvider) {
    this.connectRepositoryProvider = connectRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.addressViewModelRepositoryProvider = addressViewModelRepositoryProvider;
  }

  /**
   * Argument order must match the constructor's; the six providers all have different types, so a
   * swap fails to compile.
   */
  public static MembersInjector<UserSession> create(
      Provider<ConnectRepository> connectRepositoryProvider,
      Provider<UserRepositoryImpl> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<AddressRepositoryImpl> addressViewModelRepositoryProvider) {
    return new UserSessionMembersInjector(connectRepositoryProvider, userRepositoryProvider, cartRepositoryProvider, restaurantRepositoryProvider, couponRepositoryProvider, addressViewModelRepositoryProvider);
  }

  @Override
  public void injectMembers(UserSession instance) {
    // Providers are asked in this order. If one throws, the fields injected before it stay set and
    // the later ones stay unset.
    injectConnectRepository(instance, connectRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCartRepository(instance, cartRepositoryProvider.get());
    injectRestaurantRepository(instance, restaurantRepositoryProvider.get());
    injectCouponRepository(instance, couponRepositoryProvider.get());
    injectAddressViewModelRepository(instance, addressViewModelRepositoryProvider.get());
  }

  /**
   * Static setters let a caller set one field without building this injector; each one overwrites
   * what the field held, null included.
   */
  public static void injectConnectRepository(UserSession instance,
      ConnectRepository connectRepository) {
    instance.connectRepository = connectRepository;
  }

  public static void injectUserRepository(UserSession instance,
      UserRepositoryImpl userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectCartRepository(UserSession instance, CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }

  public static void injectRestaurantRepository(UserSession instance,
      RestaurantRepository restaurantRepository) {
    instance.restaurantRepository = restaurantRepository;
  }

  public static void injectCouponRepository(UserSession instance,
      CouponRepository couponRepository) {
    instance.couponRepository = couponRepository;
  }

  public static void injectAddressViewModelRepository(UserSession instance,
      AddressRepositoryImpl addressViewModelRepository) {
    instance.addressViewModelRepository = addressViewModelRepository;
  }
}
