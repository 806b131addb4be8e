/*
 * Singleton mapper that reduces the restaurant query results to the availability of the first
 * result.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.schedule.Restaurant;

import io.reactivex.functions.Function;
import io.realm.RealmResults;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class RestaurantAvailableMapper<T, R> implements Function<T, R> {
    public static final RestaurantAvailableMapper INSTANCE = new RestaurantAvailableMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((RealmResults) o);
    }

    public final boolean apply(RealmResults<Restaurant> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Restaurant first = (Restaurant) CollectionsKt.getOrNull((List) it, 0);
        // An empty result, meaning no restaurant matched the id, gives false, which keeps the
        // add-to-cart button hidden.
        return first != null ? first.isAvailable() : false;
    }

    private RestaurantAvailableMapper() {
    }
}
