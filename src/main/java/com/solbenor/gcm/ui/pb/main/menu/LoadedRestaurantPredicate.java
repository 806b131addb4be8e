/*
 * Singleton filter that passes a Restaurant result set only after its async query has loaded and
 * while the set is still valid, so the mapper after it never reads unloaded or invalid results.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.schedule.Restaurant;

import io.reactivex.functions.Predicate;
import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

final class LoadedRestaurantPredicate<T> implements Predicate<RealmResults<Restaurant>> {
    public static final LoadedRestaurantPredicate INSTANCE = new LoadedRestaurantPredicate<>();

    @Override
    public final boolean test(RealmResults<Restaurant> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.isLoaded() && it.isValid();
    }

    private LoadedRestaurantPredicate() {
    }
}
