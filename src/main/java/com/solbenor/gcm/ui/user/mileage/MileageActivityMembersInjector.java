/*
 * Fills a MileageActivity's injected members from four providers. The two fragment injectors go
 * through the dagger support activity's injector, the user session through the base activity's
 * injector, and the view model factory comes last. Each provider's get runs once per injectMembers
 * call. Injection has to finish before the activity first reads its view model, because
 * ViewModelInitializer obtains the factory through getFactory, which throws while the field is
 * unset.
 */
package com.solbenor.gcm.ui.user.mileage;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

public final class MileageActivityMembersInjector implements MembersInjector<MileageActivity> {
  private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

  /**
   * Holds an injector for framework android.app fragments, unlike the androidx one above.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<UserSession> ffManProvider;

  /**
   * Supplies the factory that the activity hands to ViewModelProviders.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MileageActivityMembersInjector(
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider,
      Provider<UserSession> ffManProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.ffManProvider = ffManProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MileageActivity> create(
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider,
      Provider<UserSession> ffManProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    // Gives the same result as calling the constructor.
    return new MileageActivityMembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, ffManProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MileageActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivityMembersInjector.injectFfMan(instance, ffManProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the public field directly, bypassing setFactory's null check, so a null from the
   * provider is stored unchecked and only surfaces later in getFactory.
   */
  public static void injectFactory(MileageActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
