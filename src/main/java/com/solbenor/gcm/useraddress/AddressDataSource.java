/*
 * Defines the address operations: set the default address, list and remove the user's addresses,
 * and a hook run after a default is set. AddressDataSourceDefaults holds default bodies that do
 * nothing. Its Observable methods return an empty Observable that completes without emitting, and
 * its hook only null-checks its arguments.
 */
package com.solbenor.gcm.useraddress;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.User;

import io.reactivex.Observable;

import java.util.List;

/**
 * Data source about address.
 */
public interface AddressDataSource {

	/**
	 * Set default address.
	 */
	Observable<Object> setDefaultAddress(String addressId);

	/**
	 * Get user address.
	 */
	Observable<List<Address>> getUserAddress();

	/**
	 * Remove address.
	 */
	Observable<Object> removeAddress(String addressId);

	/**
	 * Called after setting the default address.
	 */
	void setDefaultAddressSuccess(User user, Address address);


	/**
	 * Static helpers take the implementing instance as _this, which none of them read, and
	 * implementations call them to get the default behaviour.
	 */
	final class AddressDataSourceDefaults {

		public static Observable<List<Address>> getUserAddress(AddressDataSource _this) {
			// A subscriber sees onComplete at once and never receives a list through onNext.
			Observable<List<Address>> empty = Observable.empty();
			Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
			return empty;
		}

		public static Observable<Object> removeAddress(AddressDataSource _this, String addressId) {
			Intrinsics.checkParameterIsNotNull(addressId, "addressId");
			Observable<Object> empty = Observable.empty();
			Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
			return empty;
		}

		public static Observable<Object> setDefaultAddress(AddressDataSource _this, String addressId) {
			Intrinsics.checkParameterIsNotNull(addressId, "addressId");
			Observable<Object> empty = Observable.empty();
			Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
			return empty;
		}

		public static void setDefaultAddressSuccess(AddressDataSource _this, User user, Address address) {
			Intrinsics.checkParameterIsNotNull(user, "user");
			Intrinsics.checkParameterIsNotNull(address, "address");
		}
	}
}
