/*
 * Declares the dagger-android AndroidInjector for CSActivity together with an abstract
 * AndroidInjector.Builder that creates it.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.cs.CSActivity;
import dagger.android.AndroidInjector;

abstract public class CSActivityModule {

    public interface CSActivitySubcomponentFactory extends AndroidInjector<CSActivity> {

        public abstract class CSActivitySubcomponentBuilder extends AndroidInjector.Builder<CSActivity> {
        }
    }
}
