/*
 * Carries out address operations for the current user against the API. Each request first reads
 * the locally stored user and uses its id to build the call, so nothing is sent until the local
 * user emits, and an empty user stream means no request. After a new default is accepted,
 * setDefaultAddressSuccess stores the address on the local user and refreshes Connect from the
 * server into the local store.
 */
package com.solbenor.gcm.useraddress;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.network.API;
import com.solbenor.gcm.connect.data.ConnectDataSource;
import com.solbenor.gcm.user.source.UserLocalDataSource;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public final class UserAddressRepository implements AddressDataSource {
	/**
	 * Companion instance with no fields or methods, and the marker constructor only calls the
	 * private one.
	 */
	public static final Companion Companion = new Companion(null);
	private final UserLocalDataSource userLocalDataSource;
	private final ConnectDataSource connectLocalDataSource;
	private final ConnectDataSource connectRemoteDataSource;
	/**
	 * API client used for the three user-address requests, while Connect is fetched through
	 * connectRemoteDataSource instead.
	 */
	private final API api;

	public UserAddressRepository(API api, UserLocalDataSource userLocalDataSource,
	                             ConnectDataSource connectLocalDataSource, ConnectDataSource connectRemoteDataSource) {
		Intrinsics.checkParameterIsNotNull(api, "api");
		Intrinsics.checkParameterIsNotNull(userLocalDataSource, "userLocalDataSource");
		Intrinsics.checkParameterIsNotNull(connectLocalDataSource, "connectLocalDataSource");
		Intrinsics.checkParameterIsNotNull(connectRemoteDataSource, "connectRemoteDataSource");
		this.api = api;
		this.userLocalDataSource = userLocalDataSource;
		this.connectLocalDataSource = connectLocalDataSource;
		this.connectRemoteDataSource = connectRemoteDataSource;
	}

	@Override
	public Observable<Object> setDefaultAddress(final String addressId) {
		Intrinsics.checkParameterIsNotNull(addressId, "addressId");
		// flatMap makes one API call per emitted user, so if getUser emits twice, the default is
		// set twice.
		Observable<Object> observable = userLocalDataSource.getUser().flatMap(new Function<User, Observable<?>>() {
			@Override
			public final Observable<?> apply(User user) {
				Intrinsics.checkParameterIsNotNull(user, "user");
				JsonObject body = new JsonObject();
				// The body only marks the address as default, and the address itself is picked by
				// addressId in the call arguments.
				body.addProperty("is_default", true);
				return api.setDefaultAddress(user.getId(), addressId, body).toObservable();
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(observable, "userLocalDataSource.getU\u2026ddressId, body)\n        }");
		return observable;
	}

	@Override
	public Observable<List<Address>> getUserAddress() {
		// The list comes straight from the API and is not saved locally here.
		Observable<List<Address>> observable = userLocalDataSource.getUser().flatMap(new Function<User, Observable<List<Address>>>() {
			@Override
			public final Observable<List<Address>> apply(User user) {
				Intrinsics.checkParameterIsNotNull(user, "user");
				return api.getUserAddress(user.getId()).toObservable();
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(observable, "userLocalDataSource.getU\u2026ddress(user.id)\n        }");
		return observable;
	}

	@Override
	public Observable<Object> removeAddress(final String addressId) {
		Intrinsics.checkParameterIsNotNull(addressId, "addressId");
		Observable<Object> observable = userLocalDataSource.getUser().flatMap(new Function<User, Observable<?>>() {
			@Override
			public final Observable<?> apply(User user) {
				Intrinsics.checkParameterIsNotNull(user, "user");
				// Removal is sent to the server only, and no local address data is changed here.
				return api.deleteUserAddress(user.getId(), addressId).toObservable();
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(observable, "userLocalDataSource.getU\u2026.id, addressId)\n        }");
		return observable;
	}

	@Override
	public void setDefaultAddressSuccess(User user, Address address) {
		Intrinsics.checkParameterIsNotNull(user, "user");
		Intrinsics.checkParameterIsNotNull(address, "address");
		// The address is set on the user and saved before the Connect refresh starts, so the
		// stored user holds the new default even if that refresh fails.
		user.setAddress(address);
		userLocalDataSource.save(user);
		// Subscribed here and errors are ignored, so a failed fetch is not reported to the caller,
		// and the local copy is written only when the remote emits.
		connectRemoteDataSource.getConnect().doOnNext(new Consumer<Connect>() {
			@Override
			public final void accept(Connect it) {
				ConnectDataSource connectLocalDataSource = UserAddressRepository.this.connectLocalDataSource;
				Intrinsics.checkExpressionValueIsNotNull(it, "it");
				connectLocalDataSource.save(it);
			}
		}).subscribe(new Consumer<Connect>() {
			@Override
			public final void accept(Connect it) {
			}
		}, new Consumer<Throwable>() {
			@Override
			public final void accept(Throwable error) {
			}
		});
	}


	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
