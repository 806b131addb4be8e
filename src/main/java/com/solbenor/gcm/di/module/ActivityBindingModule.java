/*
 * Groups the per-activity injector for AddressActivity, whose Builder inherits all its behaviour
 * from Dagger's Android injector builder.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.address.AddressActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBindingModule {

    public interface AddressActivitySubcomponent extends AndroidInjector<AddressActivity> {
        abstract class Builder extends AndroidInjector.Builder<AddressActivity> {

        }
    }


}
