/*
 * Combines a remote and a local coupon source. The coupon list is fetched from the remote source,
 * and each list it emits is written to the local source as a side effect. Single-coupon reads and
 * saves go only to the local source.
 */
package com.solbenor.gcm.j.coupon;

import com.solbenor.gcm.model.request.Coupon;
import com.solbenor.gcm.repository.AddressRepository;
import com.solbenor.gcm.j.coupon.datasource.CouponDataSource;

import io.reactivex.Observable;

import java.util.List;

public class CouponRepository implements AddressRepository {

	private final CouponDataSource couponRemoteDataSource;
	private final CouponDataSource couponLocalDataSource;

	public CouponRepository(CouponDataSource couponRemoteDataSource, CouponDataSource couponLocalDataSource) {
		this.couponRemoteDataSource = couponRemoteDataSource;
		this.couponLocalDataSource = couponLocalDataSource;
	}

	public final Observable<List<Coupon>> getCouponList() {
		// Each list is saved locally before it reaches subscribers, so the local store is
		// refreshed on every remote emission.
		return couponRemoteDataSource.getCouponList()
			.doOnNext(it -> couponLocalDataSource.save(it));
	}

	public final Observable<Coupon> getCouponFromLocal(String id) {
		return couponLocalDataSource.getCoupon(id);
	}

	public final void saveCoupon(Coupon coupon) {
		couponLocalDataSource.save(coupon);
	}
}
