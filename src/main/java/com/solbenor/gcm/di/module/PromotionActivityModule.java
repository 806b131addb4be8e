/*
 * Provides the dagger-android AndroidInjector type for PromotionActivity together with the
 * abstract AndroidInjector.Builder nested inside it that builds the injector.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.promotion.PromotionActivity;
import dagger.android.AndroidInjector;

abstract public class PromotionActivityModule {
    abstract public interface PromotionActivitySubcomponentFactory extends AndroidInjector<PromotionActivity> {

        public abstract class PromotionActivitySubcomponentBuilder extends AndroidInjector.Builder<PromotionActivity> {
        }
    }
}
