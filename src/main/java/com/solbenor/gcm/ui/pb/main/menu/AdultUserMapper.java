/*
 * Turns the stored user responses into the user's adult flag by reading only the first entry. The
 * view holder's user stream uses the shared, stateless INSTANCE.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.model.request.UserResponse;

import io.reactivex.functions.Function;
import io.realm.RealmResults;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class AdultUserMapper<T, R> implements Function
{
	public static final AdultUserMapper INSTANCE = new AdultUserMapper();

	@Override public Object apply(Object o)
	{
		return apply((RealmResults)o);
	}

	public final boolean apply(RealmResults<UserResponse> it)
	{
		// getOrNull gives null on an empty result, so having no stored user counts as not adult,
		// as does a response without a user.
		UserResponse userResponse = (UserResponse)CollectionsKt.getOrNull((List)it, 0);
		boolean isAdult = false;
		if (userResponse != null)
		{
			User user = userResponse.getUser();
			if (user != null)
			{
				isAdult = user.isAdult();
			}
		}
		return isAdult;
	}
}
