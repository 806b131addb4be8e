/*
 * Copies a DispatchingAndroidInjector for activities into an App's field, pulling a fresh value
 * from the provider on each injectMembers call. The static setter fills the field without going
 * through a provider.
 */
package com.solbenor.gcm;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<App> {
	private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

	public AppMembersInjector(Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
		this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
	}

	public static MembersInjector<App> create(Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
		return new AppMembersInjector(dispatchingAndroidInjectorProvider);
	}

	@Override public void injectMembers(App instance) {
		injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
	}

	public static void injectDispatchingAndroidInjector(App instance,
			DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
		// The field is written directly, so App has to keep it non-private and in this package.
		instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
	}
}
