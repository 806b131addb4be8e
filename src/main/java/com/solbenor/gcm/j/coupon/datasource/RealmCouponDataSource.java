/*
 * Local coupon store backed by Realm with the user configuration. Each call opens its own Realm
 * instance. Reads close it in doFinally when their stream ends or is disposed, and writes close it
 * right after committing.
 */
package com.solbenor.gcm.j.coupon.datasource;

import kotlin.collections.CollectionsKt;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.Coupon;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.realm.Realm;

import java.util.List;

public final class RealmCouponDataSource implements CouponDataSource {

    @Override
    public Observable<List<Coupon>> getCouponList() {
        final Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
        return realm
          .where(Coupon.class)
          .findAll()
          .asFlowable()
          .toObservable()
          .map(CouponListMapper.INSTANCE)
          .take(1)
          .doFinally(new Action() {
              @Override
              public void run() {
                  realm.close();
              }
          });
    }

    @Override
    public Observable<Coupon> getCoupon(String id) {
        final Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
        return realm
          .where(Coupon.class)
          .equalTo("id", id)
          .findFirstAsync()
          .<Coupon>asFlowable()
          .filter(ValidCouponFilter.INSTANCE)
          .toObservable()
          .doFinally(new Action() {
              @Override
              public void run() {
                  realm.close();
              }
          });
    }

    @Override
    public void save(List<? extends Coupon> couponList) {
        saveAll(couponList);
    }

    @Override
    public void save(Coupon coupon) {
        saveAll(CollectionsKt.listOf(coupon));
    }

    private void saveAll(List<? extends Coupon> couponList) {
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
        realm.beginTransaction();
        // Inserts new coupons and overwrites those with a matching primary key, all within one
        // transaction.
        realm.copyToRealmOrUpdate(couponList);
        realm.commitTransaction();
        realm.close();
    }
}
