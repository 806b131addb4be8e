/*
 * Declares an AndroidInjector for SplashActivity and, nested within it, the abstract
 * AndroidInjector.Builder that creates that injector.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.splash.SplashActivity;
import dagger.android.AndroidInjector;

abstract public class SplashActivityModule {

    public interface SplashActivitySubcomponentFactory extends AndroidInjector<SplashActivity> {

        public abstract class SplashActivitySubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
