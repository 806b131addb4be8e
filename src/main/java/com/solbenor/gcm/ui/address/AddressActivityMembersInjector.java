/*
 * Fills the injected fields of an AddressActivity from four providers. It uses Dagger's own member
 * injection for the fragment injectors, BaseActivity's injector for the session, and its own
 * static method for the ViewModel factory. create() builds an instance from the same four
 * providers, and injectMembers does the work each time an activity is injected.
 */
package com.solbenor.gcm.ui.address;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class AddressActivityMembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<UserSession> ffManProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AddressActivityMembersInjector(
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider,
      Provider<UserSession> ffManProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.ffManProvider = ffManProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider,
      Provider<UserSession> ffManProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AddressActivityMembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, ffManProvider, factoryProvider);
  }

  // Fields are set from the most general class down: first the DaggerAppCompatActivity fields,
  // then the UserSession from BaseActivity, then this activity's factory. Each provider is asked
  // for a value on every call.
  @Override
  public void injectMembers(AddressActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivityMembersInjector.injectFfMan(instance, ffManProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // This method is static and public, so the factory can be set on an existing activity without a
  // full injection. The field must be visible to this package for the assignment to compile.
  public static void injectFactory(AddressActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
