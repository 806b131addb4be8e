/*
 * Holds the dagger-android injector interface for MyReferralCodeActivity and the abstract
 * AndroidInjector.Builder nested in it that builds the injector.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.user.referral.MyReferralCodeActivity;
import dagger.android.AndroidInjector;

public abstract class MyReferralCodeActivityModule {
    public interface MyReferralCodeActivitySubcomponentFactory extends AndroidInjector<MyReferralCodeActivity> {

        abstract class MyReferralCodeActivitySubcomponentBuilder extends AndroidInjector.Builder<MyReferralCodeActivity> {
        }
    }
}
