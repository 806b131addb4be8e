/*
 * Address source whose every method delegates to AddressDataSourceDefaults, so nothing is fetched
 * or stored. The list, set-default and remove calls return empty Observables that complete at
 * once, and the hook only checks its arguments.
 */
package com.solbenor.gcm.useraddress;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.User;

import io.reactivex.Observable;

import java.util.List;

public final class AddressDataSourceImpl implements AddressDataSource {


	@Override
	public Observable<List<Address>> getUserAddress() {
		return AddressDataSource.AddressDataSourceDefaults.getUserAddress(this);
	}

	@Override
	public Observable<Object> setDefaultAddress(String addressId) {
		// A null addressId fails here before the default helper is reached.
		Intrinsics.checkParameterIsNotNull(addressId, "addressId");
		return AddressDataSource.AddressDataSourceDefaults.setDefaultAddress(this, addressId);
	}

	@Override
	public Observable<Object> removeAddress(String addressId) {
		Intrinsics.checkParameterIsNotNull(addressId, "addressId");
		return AddressDataSource.AddressDataSourceDefaults.removeAddress(this, addressId);
	}

	@Override
	public void setDefaultAddressSuccess(User user, Address address) {
		Intrinsics.checkParameterIsNotNull(user, "user");
		Intrinsics.checkParameterIsNotNull(address, "address");
		AddressDataSource.AddressDataSourceDefaults.setDefaultAddressSuccess(this, user, address);
	}
}
