package com.solbenor.gcm.user.source;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.model.request.UserResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Opens its own Realm for each operation on the user config and closes it before returning, so the
 * objects it returns are detached copies.
 */
public final class RealmUserLocalDataSource implements UserLocalDataSource {

	@Override
	public User getNullableUser() {
		Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
		User user = (User)realm.where(User.class).findFirst();
		if(user != null) {
			// detach the user so it stays readable after the realm is closed
			user = (User)realm.copyFromRealm((RealmModel)user);
		}
		realm.close();
		return user;
	}

	@Override
	public Observable<User> getUser() {
		// Waits until a valid, loaded user is stored, emits that user once, then completes; the
		// Realm opened here only builds the stream and is closed before returning.
		Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
		Observable observable = realm.asFlowable().map((Function) UserRealmMapper.INSTANCE).filter((Predicate) ValidUserFilter.INSTANCE).map((Function) UserValueExtractor.INSTANCE).take(1L).toObservable();
		realm.close();
		Intrinsics.checkExpressionValueIsNotNull(observable, "Realm.getInstance(RealmU…ke(1)\n\t\t\t\t.toObservable()");
		return observable;
	}

	@Override
	public void save(User user) {
		Intrinsics.checkParameterIsNotNull(user, "user");
		Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
		// Only an existing response is updated; with none stored, the user is not saved and the
		// Realm stays open.
		UserResponse userResponse = (UserResponse)realm.where(UserResponse.class).findFirst();
		if(userResponse != null) {
			// replace the stored response with a detached copy carrying the new user
			UserResponse copy = (UserResponse)realm.copyFromRealm((RealmModel)userResponse);
			if(copy != null) {
				copy.setUser(user);
			}
			realm.beginTransaction();
			// Clears everything in the user Realm, so only the rebuilt response remains.
			realm.deleteAll();
			realm.copyToRealmOrUpdate((RealmModel)copy);
			realm.commitTransaction();
			realm.close();
		}
	}

	@Override
	public void remove() {
		// Wipes every object in the user Realm, not just the user.
		Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
		realm.beginTransaction();
		realm.deleteAll();
		realm.commitTransaction();
		realm.close();
	}
}
