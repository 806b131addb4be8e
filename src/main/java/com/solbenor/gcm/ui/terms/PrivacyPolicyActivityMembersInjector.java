/*
 * Fills a PrivacyPolicyActivity's injected members from four providers. injectMembers first sets
 * the two fragment injectors through the dagger support activity's injector. It then sets the user
 * session through the base activity's injector, and finally the api field. Each provider's get is
 * called once per injection, so whether instances are shared depends on the providers' scopes. The
 * static create method gives the same result as the constructor.
 */
package com.solbenor.gcm.ui.terms;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import android.app.Fragment;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyActivityMembersInjector implements MembersInjector<PrivacyPolicyActivity> {
  private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

  /**
   * Unlike the field above, this one holds an injector for framework android.app fragments rather
   * than androidx ones.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Supplies the UserSession that the base activity injector's injectFfMan stores.
   */
  private final Provider<UserSession> ffManProvider;

  private final Provider<API> apiProvider;

  public PrivacyPolicyActivityMembersInjector(
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider,
      Provider<UserSession> ffManProvider,
      Provider<API> apiProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.ffManProvider = ffManProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PrivacyPolicyActivity> create(
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider,
      Provider<UserSession> ffManProvider,
      Provider<API> apiProvider) {
    return new PrivacyPolicyActivityMembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, ffManProvider, apiProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivityMembersInjector.injectFfMan(instance, ffManProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * Assigns the public field directly, skipping setApi's null check, so whatever the provider
   * returns is stored as is.
   */
  public static void injectApi(PrivacyPolicyActivity instance, API api) {
    instance.api = api;
  }
}
