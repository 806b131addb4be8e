/*
 * Passes a coupon only after its Realm query has finished loading and only while the object is
 * still valid.
 */
package com.solbenor.gcm.j.coupon.datasource;

import com.solbenor.gcm.model.request.Coupon;

import io.reactivex.functions.Predicate;
import io.realm.RealmObject;

final class ValidCouponFilter<T> implements Predicate<Coupon> {
	public static final ValidCouponFilter INSTANCE = new ValidCouponFilter();

	@Override
	public final boolean test(Coupon it) {
		return RealmObject.isLoaded(it) && RealmObject.isValid(it);
	}
}
