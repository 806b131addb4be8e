/*
 * Singleton mapper that reduces the stored UserResponse results to one adult flag, read from the
 * user of the first result.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.model.request.UserResponse;

import io.reactivex.functions.Function;
import io.realm.RealmResults;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class FirstUserAdultMapper<T, R> implements Function<T, R> {
    public static final FirstUserAdultMapper INSTANCE = new FirstUserAdultMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((RealmResults) o);
    }

    public final boolean apply(RealmResults<UserResponse> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        UserResponse first = (UserResponse) CollectionsKt.getOrNull(it, 0);
        User user = first != null ? first.getUser() : null;
        // An empty result set, or a first result that has no user, gives false, so the stream
        // still emits a value when no user is stored.
        return user != null ? user.isAdult() : false;
    }

    private FirstUserAdultMapper() {
    }
}
