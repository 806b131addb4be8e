/*
 * Maps each Realm emission to a Box holding a detached copy of the first stored User, or null when
 * none exists. It is a single shared instance used by the Realm-backed user stream.
 */
package com.solbenor.gcm.user.source;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.util.Box;

import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmModel;

final class UserRealmMapper<T, R> implements Function {

	public static final UserRealmMapper INSTANCE;

	UserRealmMapper() {
	}

	@Override
	public Object apply(Object realm) {
		// Untyped entry point required by Function; it casts and forwards to the typed overload.
		return this.apply((Realm)realm);
	}

	public final Box<User> apply(Realm realm) {
		Intrinsics.checkParameterIsNotNull(realm, "realm");
		User user = (User)realm.where(User.class).findFirst();
		// a detached copy of the stored user, or an empty box when there is none
		User copy = user != null ? (User)realm.copyFromRealm((RealmModel)user) : user;
		return new Box<>(copy);
	}

	static {
		UserRealmMapper instance = new UserRealmMapper();
		INSTANCE = instance;
	}
}
