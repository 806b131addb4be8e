/*
 * Same gate for stored user responses: an emission passes only once the async query has loaded and
 * the results remain valid.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.request.UserResponse;

import io.reactivex.functions.Predicate;
import io.realm.RealmResults;

final class LoadedUserListFilter<T> implements Predicate<RealmResults<UserResponse>>
{
	public static final LoadedUserListFilter INSTANCE = new LoadedUserListFilter();

	@Override public final boolean test(RealmResults<UserResponse> it)
	{
		return it.isLoaded() && it.isValid();
	}
}
