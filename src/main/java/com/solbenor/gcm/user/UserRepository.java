/*
 * Reads the current user from the local data source and, for the referral code, chains an API
 * request keyed by that user's id. The local stream drives the flow, so if it completes without a
 * user, no referral request is made.
 */
package com.solbenor.gcm.user;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.referral.ReferralResponse;
import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.network.API;
import com.solbenor.gcm.repository.AddressRepository;
import com.solbenor.gcm.user.source.UserLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class UserRepository implements AddressRepository {

	private final API api;
	private final UserLocalDataSource userLocalDataSource;

	public final Observable<ReferralResponse> getUserReferralCode() {
		// flatMap starts one API request for each user the local source emits and passes that
		// request's items downstream.
		Observable observable = this.userLocalDataSource.getUser().flatMap((Function)(new Function() {
			@Override
			public Object apply(Object user) {
				// Untyped entry point required by Function; it casts and forwards to the typed
				// overload.
				return this.apply((User)user);
			}

			public final Observable apply(User user) {
				Intrinsics.checkParameterIsNotNull(user, "user");
				API api = UserRepository.this.api;
				String id = user.getId();
				// A null id throws here instead of being sent to the API.
				Intrinsics.checkExpressionValueIsNotNull(id, "user.id");
				Observable referralCode = api.getMyReferralCode(id);
				return referralCode;
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(observable, "userLocalDataSource.getU…alCode(user.id)\n        }");
		return observable;
	}

	public final Observable<User> getUser() {
		return this.userLocalDataSource.getUser();
	}

	public UserRepository(API api, UserLocalDataSource userLocalDataSource) {
		Intrinsics.checkParameterIsNotNull(api, "api");
		Intrinsics.checkParameterIsNotNull(userLocalDataSource, "userLocalDataSource");
		this.api = api;
		this.userLocalDataSource = userLocalDataSource;
	}
}
