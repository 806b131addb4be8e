/*
 * Defines the dagger-android AndroidInjector for SelectAddressActivity and the abstract
 * AndroidInjector.Builder nested in it that builds that injector.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.address.select.SelectAddressActivity;
import dagger.android.AndroidInjector;

public abstract class SelectAddressActivityModule {
    public interface SelectAddressActivitySubcomponentFactory extends AndroidInjector<SelectAddressActivity> {

        abstract class SelectAddressActivitySubcomponentBuilder extends AndroidInjector.Builder<SelectAddressActivity> {
        }
    }
}
