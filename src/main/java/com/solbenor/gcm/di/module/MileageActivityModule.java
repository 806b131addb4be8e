/*
 * Gives MileageActivity its dagger-android AndroidInjector type plus the abstract
 * AndroidInjector.Builder used to create one.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.user.mileage.MileageActivity;
import dagger.android.AndroidInjector;

public abstract class MileageActivityModule {
    public interface MileageActivitySubcomponentFactory extends AndroidInjector<MileageActivity> {
        abstract class MileageActivitySubcomponentBuilder extends AndroidInjector.Builder<MileageActivity> {
        }
    }
}
