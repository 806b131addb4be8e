/*
 * Cart-side address repository that joins user addresses, the stored cart and the stored user.
 * Listing, removing and defaulting addresses pass straight to AddressDataSource. Cart reads and
 * deletion go to CartDataSource, and user lookup goes to UserLocalDataSource.
 * calcDistanceCartRestaurantToMe combines these sources: it waits for the stored user, then reads
 * the cart's restaurant and calls the API with that restaurant, the given address's coordinates
 * and area code, and the user id.
 */
package com.solbenor.gcm.repository.address.cart;

import com.solbenor.gcm.repository.AddressRepository;
import com.solbenor.gcm.cart.data.CartDataSource;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.network.API;
import com.solbenor.gcm.useraddress.AddressDataSource;
import com.solbenor.gcm.user.source.UserLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class CartAddressRepositoryImpl implements AddressRepository {

    private final AddressDataSource remoteDataSource;
    private final UserLocalDataSource userLocalDataSource;
    private final CartDataSource cartLocalDataSource;
    private final API api;

    public CartAddressRepositoryImpl(AddressDataSource remoteDataSource, UserLocalDataSource userLocalDataSource, CartDataSource cartLocalDataSource, API api) {
        this.remoteDataSource = remoteDataSource;
        this.userLocalDataSource = userLocalDataSource;
        this.cartLocalDataSource = cartLocalDataSource;
        this.api = api;
    }

    public Observable<List<Address>> getUserAddress() {
        return remoteDataSource.getUserAddress();
    }

    public Observable<Object> removeAddress(String addressId) {
        return remoteDataSource.removeAddress(addressId);
    }

    public Observable<Object> setDefaultAddress(String addressId) {
        return remoteDataSource.setDefaultAddress(addressId);
    }
    public Cart getCart(){
        return cartLocalDataSource.getCart();
    }
    public void removeCart(){
        cartLocalDataSource.deleteCart();
    }

    public Observable<User> getUser() {
        return userLocalDataSource.getUser();
    }

    /**
     * Hands the user and the address to AddressDataSource. No network call is made here; what gets
     * updated is decided by that source.
     */
    public void setDefaultAddressSuccess(User user, Address address) {
        remoteDataSource.setDefaultAddressSuccess(user, address);
    }

    public Observable<Restaurant> calcDistanceCartRestaurantToMe(final Address address) {
        return userLocalDataSource.getUser()
                .flatMap(new Function<User, Observable<? extends Restaurant>>() {
                    @Override
                    public Observable<? extends Restaurant> apply(User user) {
                        String restaurantId = getCart().getRestaurant().getId();
                        // An exception thrown inside apply is delivered by RxJava as onError on
                        // the returned Observable. A null restaurant id therefore ends the stream
                        // instead of sending a request with no id.
                        if (restaurantId == null) {
                            throw new NullPointerException();
                        }
                        // The API returns a Single; toObservable lets its single result join the
                        // flatMap stream.
                        return api.calcDistanceCartRestaurantToMe(
                                restaurantId,
                                address.getLat(),
                                address.getLon(),
                                address.getAreaCode(),
                                user.getId()).toObservable();
                    }
                });
    }
}
