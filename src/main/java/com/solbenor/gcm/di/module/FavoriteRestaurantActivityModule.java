/*
 * Defines the dagger-android injector type for FavoriteRestaurantActivity and a nested abstract
 * AndroidInjector.Builder from which an injector for that activity is built.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.favorite.FavoriteRestaurantActivity;
import dagger.android.AndroidInjector;

public abstract class FavoriteRestaurantActivityModule {

    public interface FavoriteRestaurantActivitySubcomponentFactory extends AndroidInjector<FavoriteRestaurantActivity> {

        abstract class FavoriteRestaurantActivitySubcomponentBuilder extends AndroidInjector.Builder<FavoriteRestaurantActivity> {
        }
    }
}
