/*
 * Fills a RecentRestaurantActivity's injected fields from four Dagger providers. injectMembers
 * first sets the two fragment injectors and the session inherited from the base classes, then sets
 * this activity's own view-model factory. Each provider is asked for a value on every
 * injectMembers call.
 */
package com.solbenor.gcm.ui.recent;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

/**
 * The constructor keeps the providers in fields and asks none of them for a value; values are
 * pulled only inside injectMembers.
 */
public final class RecentRestaurantActivityMembersInjector implements MembersInjector<RecentRestaurantActivity> {
  private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<UserSession> ffManProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public RecentRestaurantActivityMembersInjector(
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider,
      Provider<UserSession> ffManProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.ffManProvider = ffManProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory that returns a new injector over the same four providers.
   */
  public static MembersInjector<RecentRestaurantActivity> create(
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider,
      Provider<UserSession> ffManProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new RecentRestaurantActivityMembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        ffManProvider,
        factoryProvider);
  }

  @Override
  public void injectMembers(RecentRestaurantActivity instance) {
    // The inherited members are set before the factory, which follows the order of the class
    // hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivityMembersInjector.injectFfMan(instance, ffManProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * This is static and assigns the public field directly, so other generated code can set the
   * factory without a full injector.
   */
  public static void injectFactory(RecentRestaurantActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
