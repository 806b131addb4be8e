/*
 * Fetches Connect from the server by sending a JSON body that describes the device, the app build
 * and the current address. Each received value is kept in memory through save, and only the latest
 * one is held.
 */
package com.solbenor.gcm.connect.data;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.network.API;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Get connect data from server.
 */
public final class ConnectApiDataSource implements ConnectDataSource {
	private final API api;
	private Connect cachedConnect;

	public ConnectApiDataSource(API api) {
		Intrinsics.checkParameterIsNotNull(api, "api");
		this.api = api;
	}

	@Override
	public Observable<Connect> getConnect() {
		// The body is built when getConnect is called, so the address and device fields reflect
		// that moment even if the subscription comes later.
		Address address = Address.getAddress();
		JsonObject json = new JsonObject();
		json.addProperty("platform", "android");
		json.addProperty("device_type", Build.MODEL);
		json.addProperty("device_version", Build.VERSION.RELEASE);
		json.addProperty("app_version", "3.2.18");
		json.addProperty("app_version_code", 74);
		// A null address throws here, after the device and app fields are set but before lat, lon
		// and areacode are read.
		Intrinsics.checkExpressionValueIsNotNull(address, "address");
		json.addProperty("lat", address.getLat());
		json.addProperty("lon", address.getLon());
		json.addProperty("areacode", address.getAreaCode());

		Observable<Connect> connect = api.getConnect(json).toObservable().doOnNext(new Consumer<Connect>() {
			@Override
			public final void accept(Connect it) {
				ConnectApiDataSource source = ConnectApiDataSource.this;
				Intrinsics.checkExpressionValueIsNotNull(it, "it");
				// Each received value replaces cachedConnect before it is emitted to the
				// subscriber.
				source.save(it);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(connect, "api.getConnect(json)\n\t\t\t\t.doOnNext { save(it) }");

		return connect;
	}

	@Override
	public void save(Connect connect) {
		Intrinsics.checkParameterIsNotNull(connect, "connect");
		// Overwrites the single in-memory copy.
		this.cachedConnect = connect;
	}


}
