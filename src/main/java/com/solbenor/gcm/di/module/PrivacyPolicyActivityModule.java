/*
 * Declares an AndroidInjector for PrivacyPolicyActivity and the abstract AndroidInjector.Builder
 * nested in it, through which dagger-android builds that injector.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.terms.PrivacyPolicyActivity;
import dagger.android.AndroidInjector;

public abstract class PrivacyPolicyActivityModule {
    public interface PrivacyPolicyActivitySubcomponentFactory extends AndroidInjector<PrivacyPolicyActivity>{
        abstract class PrivacyPolicyActivitySubcomponentBuilder extends AndroidInjector.Builder<PrivacyPolicyActivity> {
        }
    }
}
