/*
 * Turns a live Realm query result into a detached list by copying its objects out of Realm, so the
 * list stays usable after that Realm is closed.
 */
package com.solbenor.gcm.j.coupon.datasource;

import kotlin.collections.CollectionsKt;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.Coupon;

import io.reactivex.functions.Function;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.List;

final class CouponListMapper<T, R> implements Function<RealmResults<Coupon>, List<Coupon>> {
	public static final CouponListMapper INSTANCE = new CouponListMapper();

	@Override
	public final List<Coupon> apply(RealmResults<Coupon> result) {
		List data;
		// Opens its own Realm with the user configuration and closes it right after the copy.
		Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
		data = realm.copyFromRealm(result);
		realm.close();
		return CollectionsKt.toList(data);
	}
}
