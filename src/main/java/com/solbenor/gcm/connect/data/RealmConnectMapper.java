/*
 * Maps a Realm instance to a Box holding its first Connect, or to an empty Box when none is
 * stored.
 */
package com.solbenor.gcm.connect.data;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.util.Box;

import io.reactivex.functions.Function;
import io.realm.Realm;

final class RealmConnectMapper<T, R> implements Function<Realm, Box<Connect>> {
	public static final RealmConnectMapper INSTANCE = new RealmConnectMapper();

	@Override
	public Box<Connect> apply(Realm realm) {
		Intrinsics.checkParameterIsNotNull(realm, "realm");
		Connect connect = realm.where(Connect.class).findFirst();
		if (connect != null) {
			// copyFromRealm detaches the object, so it stays usable after the Realm changes or is
			// closed.
			connect = (Connect) realm.copyFromRealm(connect);
		}
		return new Box<>(connect);
	}
}
