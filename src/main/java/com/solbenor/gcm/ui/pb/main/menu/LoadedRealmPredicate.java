/*
 * Singleton filter that passes a UserResponse result set only after its async query has loaded and
 * while the set is still valid, so the mapper after it never reads unloaded or invalid results.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.request.UserResponse;

import io.reactivex.functions.Predicate;
import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

final class LoadedRealmPredicate<T> implements Predicate<RealmResults<UserResponse>> {
    public static final LoadedRealmPredicate INSTANCE = new LoadedRealmPredicate<>();

    @Override
    public final boolean test(RealmResults<UserResponse> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.isLoaded() && it.isValid();
    }

    private LoadedRealmPredicate() {
    }
}
