/*
 * Common contract for coupon sources, letting the repository hold remote and local implementations
 * behind one type.
 */
package com.solbenor.gcm.j.coupon.datasource;

import com.solbenor.gcm.model.request.Coupon;

import io.reactivex.Observable;

import java.util.List;

public interface CouponDataSource {

    Observable<List<Coupon>> getCouponList();

    Observable<Coupon> getCoupon(String id);

    void save(Coupon coupon);

	void save(List<? extends Coupon> couponList);
}
