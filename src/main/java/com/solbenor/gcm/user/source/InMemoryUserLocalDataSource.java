/*
 * Keeps a user and a user id in memory. getUser ignores the cached user and fetches from the API
 * using userId, whereas save, remove and getNullableUser touch only the cached user, so a saved
 * user is not what getUser returns.
 */
package com.solbenor.gcm.user.source;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.network.API;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class InMemoryUserLocalDataSource implements UserLocalDataSource {

	private String userId;
	private User user;
	private final API api;

	public final String getUserId() {
		return this.userId;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public Observable<User> getUser() {
		Observable<User> observable;
		// With no id set, the stream completes at once with no user.
		if(this.userId == null) {
			observable = Observable.empty();
			Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.empty<User>()");
		} else {
			API api = this.api;
			String id = this.userId;
			if(id == null) {
				Intrinsics.throwNpe();
			}

			// The request runs on the I/O scheduler and is not sent until someone subscribes.
			observable = api.getUserInfo(id).toObservable().subscribeOn(Schedulers.io());
			Intrinsics.checkExpressionValueIsNotNull(observable, "api.getUserInfo(userId!!…scribeOn(Schedulers.io())");
		}

		return observable;
	}

	@Override
	public User getNullableUser() {
		return this.user;
	}

	@Override
	public void save(User user) {
		Intrinsics.checkParameterIsNotNull(user, "user");
		this.user = user;
	}

	@Override
	public void remove() {
		this.user = (User)null;
	}

	public InMemoryUserLocalDataSource(API api) {
		Intrinsics.checkParameterIsNotNull(api, "api");
		this.api = api;
	}
}
