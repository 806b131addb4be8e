/*
 * Injects a CouponActivity's dependencies: two fragment injectors, a UserSession and a
 * ViewModelProvider.Factory, each fetched fresh from its Provider on every injectMembers call.
 * create is a static factory that does the same as the constructor. injectMembers sets the two
 * fragment injectors through DaggerAppCompatActivity_MembersInjector and the session through
 * BaseActivityMembersInjector, then writes the factory field directly.
 */
package com.solbenor.gcm.ui.coupon;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CouponActivityMembersInjector implements MembersInjector<CouponActivity> {
   private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector;
   private final Provider<UserSession> ffMan;
   private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector;
   private final Provider<ViewModelProvider.Factory> viewModelFactory;

   /**
    * Only stores the providers; nothing is fetched until injectMembers runs.
    */
   public CouponActivityMembersInjector(
           Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector,
           Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector,
           Provider<UserSession> ffMan,
           Provider<ViewModelProvider.Factory> viewModelFactory
   ) {
      this.supportFragmentInjector = supportFragmentInjector;
      this.frameworkFragmentInjector = frameworkFragmentInjector;
      this.ffMan = ffMan;
      this.viewModelFactory = viewModelFactory;
   }

   public static MembersInjector<CouponActivity> create(
           Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector,
           Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector,
           Provider<UserSession> ffMan,
           Provider<ViewModelProvider.Factory> viewModelFactory
   ) {
      return new CouponActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, ffMan, viewModelFactory);
   }

   @Override
   public void injectMembers(CouponActivity instance) {
      // Fields are filled from the base classes down: the dagger-android fragment injectors first,
      // then the base activity's ffMan, then CouponActivity's own factory.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjector.get());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector.get());
      BaseActivityMembersInjector.injectFfMan(instance, this.ffMan.get());
      injectFactory(instance, this.viewModelFactory.get());
   }

   /**
    * Assigns the field directly, which needs CouponActivity.factory to be reachable from this
    * package.
    */
   public static void injectFactory(CouponActivity instance, ViewModelProvider.Factory factory) {
      instance.factory = factory;
   }
}
