/*
 * Builds the data-source objects that the repositories sit on. For reviews, restaurants, users,
 * connect, coupons and select-address it offers two versions: one built on the API client and one
 * built with no arguments. Address offers the same remote and local pair, and the cart has a
 * single source. Every method creates a new object on each call and holds no state. Methods that
 * take parameters first null-check each one through Kotlin's Intrinsics, so a missing dependency
 * throws before anything is built.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.useraddress.AddressDataSource;
import com.solbenor.gcm.useraddress.AddressDataSourceImpl;
import com.solbenor.gcm.useraddress.UserAddressRepository;
import com.solbenor.gcm.repository.address.source.AddressLocalDataSource;
import com.solbenor.gcm.repository.address.source.AddressRemoteDataSource;
import com.solbenor.gcm.cart.data.CartDataSource;
import com.solbenor.gcm.cart.data.CartDataSourceImpl;
import com.solbenor.gcm.connect.data.ConnectApiDataSource;
import com.solbenor.gcm.connect.data.ConnectDataSource;
import com.solbenor.gcm.connect.data.ConnectDataSourceImpl;
import com.solbenor.gcm.j.coupon.datasource.ApiCouponDataSource;
import com.solbenor.gcm.j.coupon.datasource.CouponDataSource;
import com.solbenor.gcm.j.coupon.datasource.RealmCouponDataSource;
import com.solbenor.gcm.restaurant.RealmRestaurantDataSource;
import com.solbenor.gcm.restaurant.RestaurantApi;
import com.solbenor.gcm.restaurant.RestaurantRemoteDataSource;
import com.solbenor.gcm.review.source.ApiReviewDataSource;
import com.solbenor.gcm.review.source.EmptyReviewDataSource;
import com.solbenor.gcm.review.source.ReviewDataSource;
import com.solbenor.gcm.user.source.InMemoryUserLocalDataSource;
import com.solbenor.gcm.user.source.RealmUserLocalDataSource;
import com.solbenor.gcm.user.source.UserLocalDataSource;
import kotlin.jvm.internal.Intrinsics;

public final class DataSourceModule {

    public final ReviewDataSource provideReviewRemoteDataSource(API api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        return (ReviewDataSource) (new ApiReviewDataSource(api));
    }

    /**
     * The local review source is an EmptyReviewDataSource built with no arguments, returned under
     * the same ReviewDataSource type as the API-backed one.
     */
    public final ReviewDataSource provideReviewLocalDataSource() {
        return (ReviewDataSource) (new EmptyReviewDataSource());
    }

    /**
     * The Realm restaurant source is returned as RestaurantApi, the same type as the remote
     * restaurant source, so either can go where a RestaurantApi is expected.
     */
    public final RestaurantApi provideRestaurantLocalDataSource() {
        return (RestaurantApi) (new RealmRestaurantDataSource());
    }

    public final RestaurantApi provideRestaurantRemoteDataSource(API api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        return (RestaurantApi) (new RestaurantRemoteDataSource(api));
    }

    /**
     * This is the only cart source here, and it has no API-built counterpart.
     */
    public final CartDataSource provideCartLocalDataSource() {
        return (CartDataSource) (new CartDataSourceImpl());
    }

    public final UserLocalDataSource provideUserLocalDataSource() {
        return (UserLocalDataSource) (new RealmUserLocalDataSource());
    }

    /**
     * The user source that takes the API client is an InMemoryUserLocalDataSource, returned under
     * the same UserLocalDataSource type as the Realm-backed one.
     */
    public final UserLocalDataSource provideUserRemoteDataSource(API api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        return (UserLocalDataSource) (new InMemoryUserLocalDataSource(api));
    }

    public final ConnectDataSource provideConnectRemoteDataSource(API api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        return (ConnectDataSource) (new ConnectApiDataSource(api));
    }

    public final ConnectDataSource provideConnectLocalDataSource() {
        return (ConnectDataSource) (new ConnectDataSourceImpl());
    }

    public final AddressDataSource provideSelectAddressLocalDataSource() {
        return (AddressDataSource) (new AddressDataSourceImpl());
    }

    /**
     * Composes a UserAddressRepository from the API client, a user source and both connect
     * sources. The two connect parameters share one type, so passing them in swapped order still
     * compiles and would hand the constructor local and remote in the other order.
     */
    public final AddressDataSource provideSelectAddressRemoteDataSource(API api, UserLocalDataSource userLocalDataSource,
                                                               ConnectDataSource connectLocalDataSource,
                                                               ConnectDataSource connectRemoteDataSource) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(userLocalDataSource, "userLocalDataSource");
        Intrinsics.checkParameterIsNotNull(connectLocalDataSource, "connectLocalDataSource");
        Intrinsics.checkParameterIsNotNull(connectRemoteDataSource, "connectRemoteDataSource");
        // The local connect source goes before the remote one, the reverse of the remote-first
        // order that RepositoryModule uses for ConnectRepository.
        return (AddressDataSource) (new UserAddressRepository(api, userLocalDataSource, connectLocalDataSource, connectRemoteDataSource));
    }

    /**
     * The API-built coupon source also takes a user source alongside the API client.
     */
    public final CouponDataSource provideCouponRemoteDataSource(API api, UserLocalDataSource userLocalDataSource) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(userLocalDataSource, "userLocalDataSource");
        return (CouponDataSource) (new ApiCouponDataSource(api, userLocalDataSource));
    }

    public final CouponDataSource provideCouponLocalDataSource() {
        return (CouponDataSource) (new RealmCouponDataSource());
    }

    /**
     * Unlike the other providers, the two address sources are returned as their concrete classes,
     * with no interface cast.
     */
    public final AddressRemoteDataSource provideAddressRemoteDataSource(API api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        return new AddressRemoteDataSource(api);
    }

    public final AddressLocalDataSource provideAddressLocalDataSource() {
        return new AddressLocalDataSource();
    }

}
