/*
 * Remote coupon source. It loads the list by reading the current user from local storage and
 * asking the API for that user's coupons. Single-coupon lookups and saves do nothing here.
 */
package com.solbenor.gcm.j.coupon.datasource;

import com.solbenor.gcm.model.request.Coupon;
import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.network.API;
import com.solbenor.gcm.user.source.UserLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class ApiCouponDataSource implements CouponDataSource {

	private final API api;
	private final UserLocalDataSource userLocalDataSource;

	public ApiCouponDataSource(final API api, final UserLocalDataSource userLocalDataSource) {
		super();
		this.api = api;
		this.userLocalDataSource = userLocalDataSource;
	}

	@Override public Observable<List<Coupon>> getCouponList() {
		// switchMap drops any request still running when the user source emits again, so only the
		// latest user's list is delivered.
		return userLocalDataSource.getUser().switchMap(new Function<User, Observable<List<Coupon>>>() {
			@Override public Observable<List<Coupon>> apply(final User user) {
				return api.getCouponList(user.getId());
			}
		});
	}

	@Override public Observable<Coupon> getCoupon(final String id) {
		// Completes at once without emitting any coupon.
		return Observable.empty();
	}

	@Override public void save(final Coupon coupon) {
		/*no op*/
	}

	@Override public void save(final List<? extends Coupon> couponList) {
		/*no op*/
	}
}
