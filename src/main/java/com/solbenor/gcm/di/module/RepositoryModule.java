/*
 * Assembles repositories from data sources, one method per feature: address, cart, connect,
 * coupon, order cancel, order, restaurant, review, select address, referral code and user. Every
 * method declares AddressRepository as its return type and creates a new object per call with no
 * shared state; all but the first cast the concrete repository they build to that type. Each
 * parameter is null-checked through Kotlin's Intrinsics before construction, so a missing
 * dependency throws and nothing is built. Several methods take concrete data-source classes, such
 * as RealmUserLocalDataSource or ApiReviewDataSource, rather than their interfaces, so callers
 * must supply those classes or their subclasses.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.repository.AddressRepository;
import com.solbenor.gcm.repository.address.AddressRepositoryImpl;
import com.solbenor.gcm.repository.address.cart.CartAddressRepositoryImpl;
import com.solbenor.gcm.useraddress.AddressDataSource;
import com.solbenor.gcm.useraddress.UserAddressRepository;
import com.solbenor.gcm.repository.address.source.AddressLocalDataSource;
import com.solbenor.gcm.repository.address.source.AddressRemoteDataSource;
import com.solbenor.gcm.cart.CartRepository;
import com.solbenor.gcm.cart.data.CartDataSource;
import com.solbenor.gcm.connect.ConnectRepository;
import com.solbenor.gcm.connect.data.ConnectDataSource;
import com.solbenor.gcm.connect.data.ConnectDataSourceImpl;
import com.solbenor.gcm.j.coupon.CouponRepository;
import com.solbenor.gcm.j.coupon.datasource.CouponDataSource;
import com.solbenor.gcm.j.order.OrderRepository;
import com.solbenor.gcm.j.order.OrderRepository2;
import com.solbenor.gcm.repository.restaurant.RestaurantRepository;
import com.solbenor.gcm.restaurant.RealmRestaurantDataSource;
import com.solbenor.gcm.restaurant.RestaurantApi;
import com.solbenor.gcm.restaurant.RestaurantRemoteDataSource;
import com.solbenor.gcm.review.ReviewRepository;
import com.solbenor.gcm.review.source.ApiReviewDataSource;
import com.solbenor.gcm.review.source.EmptyReviewDataSource;
import com.solbenor.gcm.review.source.ReviewDataSource;
import com.solbenor.gcm.user.UserRepository;
import com.solbenor.gcm.user.UserRepositoryImpl;
import com.solbenor.gcm.user.source.RealmUserLocalDataSource;
import com.solbenor.gcm.user.source.UserLocalDataSource;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryModule {

    /**
     * Pairs the remote and local address sources in an AddressRepositoryImpl; it is the only
     * method here whose result is returned with no cast.
     */
    public final AddressRepository providerAddressViewModelRepository(AddressRemoteDataSource addressRemoteDataSource,
                                                                      AddressLocalDataSource addressLocalDataSource) {
        Intrinsics.checkParameterIsNotNull(addressRemoteDataSource, "addressRemoteDataSource");
        Intrinsics.checkParameterIsNotNull(addressLocalDataSource, "addressLocalDataSource");

        return new AddressRepositoryImpl(addressRemoteDataSource, addressLocalDataSource);
    }

    /**
     * Builds a CartRepository over a single cart source, unlike the paired two-source repositories
     * around it.
     */
    public final AddressRepository provideCartRepository(CartDataSource cartLocalDataSource) {
        Intrinsics.checkParameterIsNotNull(cartLocalDataSource, "cartLocalDataSource");

        return (AddressRepository) new CartRepository(cartLocalDataSource);
    }

    /**
     * The remote source is passed first and the local one second; both share ConnectDataSource, so
     * swapping the arguments would still compile.
     */
    public final AddressRepository provideConnectRepository(ConnectDataSource connectRemoteDataSource,
                                                    ConnectDataSource connectLocalDataSource) {
        Intrinsics.checkParameterIsNotNull(connectRemoteDataSource, "connectRemoteDataSource");
        Intrinsics.checkParameterIsNotNull(connectLocalDataSource, "connectLocalDataSource");

        return (AddressRepository) (new ConnectRepository(connectRemoteDataSource, connectLocalDataSource));
    }

    /**
     * Coupon sources follow the same remote-then-local order as connect, again with one shared
     * type for both parameters.
     */
    public final AddressRepository provideCouponRepository(CouponDataSource couponRemoteDataSource,
                                                   CouponDataSource couponLocalDataSource) {
        Intrinsics.checkParameterIsNotNull(couponRemoteDataSource, "couponRemoteDataSource");
        Intrinsics.checkParameterIsNotNull(couponLocalDataSource, "couponLocalDataSource");

        return (AddressRepository) (new CouponRepository(couponRemoteDataSource, couponLocalDataSource));
    }

    /**
     * Builds the OrderRepository from the j.order package out of the API client and a user source
     * typed as the concrete RealmUserLocalDataSource, passed on without a cast.
     */
    public final AddressRepository provideOrderCancelRepository(API api,
                                                                RealmUserLocalDataSource userLocalDataSource) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(userLocalDataSource, "userLocalDataSource");

        return (AddressRepository) (new OrderRepository(api, userLocalDataSource));
    }

    /**
     * Builds OrderRepository2 from the API client plus user, restaurant and connect sources, all
     * taken as concrete classes. The user and connect sources are upcast to UserLocalDataSource
     * and ConnectDataSource, while the restaurant sources are passed as they are.
     */
    public final AddressRepository providerOrderRepository(API api, RealmUserLocalDataSource userLocalDataSource,
                                                           RestaurantRemoteDataSource restaurantRemoteDataSource,
                                                           RealmRestaurantDataSource restaurantLocalDataSource,
                                                           ConnectDataSourceImpl connectLocalDataSource) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(userLocalDataSource, "userLocalDataSource");
        Intrinsics.checkParameterIsNotNull(restaurantRemoteDataSource, "restaurantRemoteDataSource");
        Intrinsics.checkParameterIsNotNull(restaurantLocalDataSource, "restaurantLocalDataSource");
        Intrinsics.checkParameterIsNotNull(connectLocalDataSource, "connectLocalDataSource");

        return (AddressRepository) (new OrderRepository2(api, (UserLocalDataSource) userLocalDataSource, restaurantRemoteDataSource,
                                                         restaurantLocalDataSource,
                                                         (ConnectDataSource) connectLocalDataSource));
    }

    /**
     * The local source goes first and the remote second, both cast to RestaurantApi, which is the
     * reverse of the remote-then-local order used for connect and coupons.
     */
    public final AddressRepository provideRestaurantRepository(RealmRestaurantDataSource restaurantLocalDataSource,
                                                       RestaurantRemoteDataSource restaurantRemoteDataSource) {
        Intrinsics.checkParameterIsNotNull(restaurantLocalDataSource, "restaurantLocalDataSource");
        Intrinsics.checkParameterIsNotNull(restaurantRemoteDataSource, "restaurantRemoteDataSource");

        return (AddressRepository) (new RestaurantRepository((RestaurantApi) restaurantLocalDataSource,
                                                             (RestaurantApi) restaurantRemoteDataSource));
    }

    /**
     * Review also puts local first: the EmptyReviewDataSource, then the ApiReviewDataSource, each
     * cast to ReviewDataSource.
     */
    public final AddressRepository provideReviewRepository(EmptyReviewDataSource reviewLocalDataSource,
                                                   ApiReviewDataSource reviewRemoteDataSource) {
        Intrinsics.checkParameterIsNotNull(reviewLocalDataSource, "reviewLocalDataSource");
        Intrinsics.checkParameterIsNotNull(reviewRemoteDataSource, "reviewRemoteDataSource");

        return (AddressRepository) (new ReviewRepository((ReviewDataSource) reviewLocalDataSource,
                                                         (ReviewDataSource) reviewRemoteDataSource));
    }

    /**
     * Wraps the address source, user source, cart source and API client, in that order, in a
     * CartAddressRepositoryImpl. The address source must be a UserAddressRepository, the class
     * that DataSourceModule's select-address remote provider builds.
     */
    public final AddressRepository provideSelectAddressViewModelRepository(UserAddressRepository selectAddressRemoteDataSource,
                                                                           UserLocalDataSource userLocalDataSource,
                                                                           CartDataSource cartLocalDataSource, API api) {
        Intrinsics.checkParameterIsNotNull(selectAddressRemoteDataSource, "selectAddressRemoteDataSource");
        Intrinsics.checkParameterIsNotNull(userLocalDataSource, "userLocalDataSource");
        Intrinsics.checkParameterIsNotNull(cartLocalDataSource, "cartLocalDataSource");
        Intrinsics.checkParameterIsNotNull(api, "api");

        return (AddressRepository) (new CartAddressRepositoryImpl(
                (AddressDataSource) selectAddressRemoteDataSource,
                (UserLocalDataSource) userLocalDataSource,
                (CartDataSource) cartLocalDataSource, api));
    }

    /**
     * Dependencies for MyReferralCode screens
     */
    public final AddressRepository provideMyReferralCodeRepository(API api, UserLocalDataSource userLocalDataSource) {
        // Builds UserRepository, not UserRepositoryImpl, from the API client and one user source;
        // provideUserRepository below takes two user sources instead.
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(userLocalDataSource, "userLocalDataSource");

        return (AddressRepository) (new UserRepository(api, userLocalDataSource));
    }

    /**
     * Both parameters are UserLocalDataSource; the one named remote goes first and the local one
     * second, so their position alone tells them apart.
     */
    public final AddressRepository provideUserRepository(UserLocalDataSource userRemoteDataSource,
                                                         UserLocalDataSource userLocalDataSource) {
        Intrinsics.checkParameterIsNotNull(userRemoteDataSource, "userRemoteDataSource");
        Intrinsics.checkParameterIsNotNull(userLocalDataSource, "userLocalDataSource");

        return (AddressRepository) (new UserRepositoryImpl(userRemoteDataSource, userLocalDataSource));
    }
}
