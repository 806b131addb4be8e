/*
 * Fills in the dependencies of FavoriteRestaurantActivity, taking one value from each of four
 * providers on every injectMembers call. The two fragment injectors are set through the
 * DaggerAppCompatActivity helper and the user session through BaseActivity's injector. The
 * view-model factory is written straight into the public factory field. That factory must be in
 * place before the activity first calls getViewModel.
 */
package com.solbenor.gcm.ui.favorite;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FavoriteRestaurantActivityMembersInjector implements MembersInjector<FavoriteRestaurantActivity> {
	  private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;
	  private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;
	  private final Provider<UserSession> ffManProvider;
	  private final Provider<ViewModelProvider.Factory> factoryProvider;

	  public FavoriteRestaurantActivityMembersInjector(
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
	   * Static factory that does exactly what the constructor does.
	   */
	  public static MembersInjector<FavoriteRestaurantActivity> create(
	      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
	      Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider,
	      Provider<UserSession> ffManProvider,
	      Provider<ViewModelProvider.Factory> factoryProvider) {
	    return new FavoriteRestaurantActivityMembersInjector(
	        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, ffManProvider, factoryProvider);
	  }

	  @Override
	  public void injectMembers(FavoriteRestaurantActivity instance) {
	    // Each provider is queried at injection time, so every activity gets whatever its provider
	    // returns at that moment.
	    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
	    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
	    BaseActivityMembersInjector.injectFfMan(instance, ffManProvider.get());
	    // Sets the factory last; until this runs, getFactory and therefore getViewModel throw.
	    injectFactory(instance, factoryProvider.get());
	  }

	  /**
	   * Assigns the field directly and skips setFactory's null check, so a null from the provider
	   * would be stored and only fail later, when getFactory reads it.
	   */
	  public static void injectFactory(FavoriteRestaurantActivity instance, ViewModelProvider.Factory factory) {
	    instance.factory = factory;
	  }
}
