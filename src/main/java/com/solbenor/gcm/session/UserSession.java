/*
 * Holds six repositories, filled in by Dagger member injection in the constructor, and an ordered
 * map from string keys to weak references of activities. Each getter throws through Intrinsics if
 * its field is still null, so a repository read before injection fails loudly instead of returning
 * null. finishActivity and finishAllActivity finish activities found through the map. logout calls
 * into the user, address and connect repositories and then resets two preference values.
 */
package com.solbenor.gcm.session;

import com.solbenor.gcm.App;
import com.solbenor.gcm.di.component.FFManagerSubcomponentModule;
import com.solbenor.gcm.repository.address.AddressRepositoryImpl;
import com.solbenor.gcm.cart.CartRepository;
import com.solbenor.gcm.connect.ConnectRepository;
import com.solbenor.gcm.j.coupon.CouponRepository;
import com.solbenor.gcm.repository.restaurant.RestaurantRepository;
import com.solbenor.gcm.user.UserRepositoryImpl;
import com.solbenor.gcm.ui.common.activity.BaseActivity;
import com.solbenor.gcm.util.Preferences;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * 주입된 저장소들과 열린 액티비티 목록을 가진다.
 */
public final class UserSession {

    /**
     * Assigned directly by UserSessionMembersInjector; read it through the getter, which rejects
     * null.
     */
    public ConnectRepository connectRepository;

    public UserRepositoryImpl userRepository;

    public CartRepository cartRepository;

    public RestaurantRepository restaurantRepository;

    public CouponRepository couponRepository;

    public AddressRepositoryImpl addressViewModelRepository;


    /**
     * LinkedHashMap keeps insertion order, so finishAllActivity goes through keys in the order
     * they were added. Weak references let an activity be collected while still listed; its entry
     * then yields null and is skipped.
     */
    private final LinkedHashMap<String, WeakReference<BaseActivity>> activityTaskMap = new LinkedHashMap();

    /**
     * Returns the live map itself, not a copy, so callers add and remove entries through it.
     */
    public final LinkedHashMap<String, WeakReference<BaseActivity>> getActivityTaskMap() {
        return this.activityTaskMap;
    }


    public final ConnectRepository getConnectRepository() {
        ConnectRepository connectRepository = this.connectRepository;
        // A lateinit-style check that throws UninitializedPropertyAccessException naming the
        // property while injection has not set it.
        if (connectRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectRepository");
        }

        return connectRepository;
    }

    public final void setConnectRepository(ConnectRepository connectRepository) {
        // Rejects null with an exception from Intrinsics, so this setter cannot clear the field
        // back to null.
        Intrinsics.checkParameterIsNotNull(connectRepository, "<set-?>");
        this.connectRepository = connectRepository;
    }

    public final UserRepositoryImpl getUserRepository() {
        UserRepositoryImpl userRepository = this.userRepository;
        if (userRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
        }

        return userRepository;
    }

    public final void setUserRepository(UserRepositoryImpl userRepository) {
        Intrinsics.checkParameterIsNotNull(userRepository, "<set-?>");
        this.userRepository = userRepository;
    }

    public final CartRepository getCartRepository() {
        CartRepository cartRepository = this.cartRepository;
        if (cartRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartRepository");
        }

        return cartRepository;
    }

    public final void setCartRepository(CartRepository cartRepository) {
        Intrinsics.checkParameterIsNotNull(cartRepository, "<set-?>");
        this.cartRepository = cartRepository;
    }

    public final RestaurantRepository getRestaurantRepository() {
        RestaurantRepository restaurantRepository = this.restaurantRepository;
        if (restaurantRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("restaurantRepository");
        }

        return restaurantRepository;
    }

    public final void setRestaurantRepository(RestaurantRepository restaurantRepository) {
        Intrinsics.checkParameterIsNotNull(restaurantRepository, "<set-?>");
        this.restaurantRepository = restaurantRepository;
    }

    public final CouponRepository getCouponRepository() {
        CouponRepository couponRepository = this.couponRepository;
        if (couponRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("couponRepository");
        }

        return couponRepository;
    }

    public final void setCouponRepository(CouponRepository couponRepository) {
        Intrinsics.checkParameterIsNotNull(couponRepository, "<set-?>");
        this.couponRepository = couponRepository;
    }

    public final AddressRepositoryImpl getAddressViewModelRepository() {
        AddressRepositoryImpl addressViewModelRepository = this.addressViewModelRepository;
        if (addressViewModelRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressViewModelRepository");
        }

        return addressViewModelRepository;
    }

    public final void setAddressViewModelRepository(AddressRepositoryImpl addressViewModelRepository) {
        Intrinsics.checkParameterIsNotNull(addressViewModelRepository, "<set-?>");
        this.addressViewModelRepository = addressViewModelRepository;
    }

    /**
     * Injection runs inside the constructor through a new FFManager subcomponent, so
     * App.Companion.get() must already return an app whose component is built. Each new
     * UserSession builds its own subcomponent.
     */
    public UserSession() {
        App.Companion.get().getAppComponent().newFFManagerComponent(new FFManagerSubcomponentModule()).inject(this);
    }

    /**
     * Finishes the activity only if both the entry and the referenced activity still exist; an
     * unknown key or a collected activity is a no-op. The entry stays in the map either way.
     */
    public final void finishActivity(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        WeakReference<BaseActivity> reference = this.activityTaskMap.get(key);
        if (reference != null) {
            BaseActivity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }

    }

    /**
     * Walks the keys in insertion order and finishes each live activity; entries are left in the
     * map.
     */
    public final void finishAllActivity() {
        Iterator<String> iterator = this.activityTaskMap.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(key, "key");
            this.finishActivity(key);
        }

    }

    /**
     * Each repository field is checked just before use. If userRepository is unset, nothing is
     * cleared; if a later field is unset, the earlier steps have already run.
     */
    public final void logout() {
        UserRepositoryImpl userRepository = this.userRepository;
        if (userRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
        }

        userRepository.removeUserData();
        AddressRepositoryImpl addressViewModelRepository = this.addressViewModelRepository;
        if (addressViewModelRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressViewModelRepository");
        }

        addressViewModelRepository.removeAllAddress();

        ConnectRepository connectRepository = this.connectRepository;
        if (connectRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectRepository");
        }
        connectRepository.updateConnect();

        // After logout the stored location-term agreement is gone and main.permission reads false.
        Preferences.clearValue("agree_location_term");
        // 메인 permission 초기화
        Preferences.setValue("main.permission", false);
    }
}
