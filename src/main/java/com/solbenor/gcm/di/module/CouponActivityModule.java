/*
 * Pairs an AndroidInjector for CouponActivity with its abstract AndroidInjector.Builder, the
 * dagger-android types used to inject that activity.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.coupon.CouponActivity;
import dagger.android.AndroidInjector;

public abstract class CouponActivityModule {
    public interface CouponActivitySubcomponentFactory extends AndroidInjector<CouponActivity> {
        abstract class CouponActivitySubcomponentBuilder extends AndroidInjector.Builder<CouponActivity> {
        }
    }
}
