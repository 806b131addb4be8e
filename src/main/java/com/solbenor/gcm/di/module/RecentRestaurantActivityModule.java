/*
 * Defines the AndroidInjector interface for RecentRestaurantActivity and a nested abstract
 * AndroidInjector.Builder, the dagger-android types that build an injector for it.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.recent.RecentRestaurantActivity;
import dagger.android.AndroidInjector;

public abstract class RecentRestaurantActivityModule {
    public interface RecentRestaurantActivitySubcomponentFactory extends AndroidInjector<RecentRestaurantActivity> {

        abstract class RecentRestaurantActivitySubcomponentBuilder extends AndroidInjector.Builder<RecentRestaurantActivity> {
        }
    }
}
