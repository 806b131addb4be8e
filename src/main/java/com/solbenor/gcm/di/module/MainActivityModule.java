/*
 * Declares an AndroidInjector for MainActivity and, nested inside it, the abstract
 * AndroidInjector.Builder that produces that injector.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.app.activity.main.MainActivity;
import dagger.android.AndroidInjector;

public abstract class MainActivityModule {
    public interface MainActivitySubcomponentFactory extends AndroidInjector<MainActivity> {

        abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {

        }
    }
}
