/*
 * Gives RecommendationCodeActivity a dagger-android AndroidInjector interface and the nested
 * abstract AndroidInjector.Builder from which an injector for it is created.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.recommendation.RecommendationCodeActivity;
import dagger.android.AndroidInjector;

abstract public class RecommendationCodeActivityModule {
    public interface RecommendationCodeActivitySubcomponentFactory extends AndroidInjector<RecommendationCodeActivity> {

        abstract class RecommendationCodeActivitySubcomponentBuilder extends AndroidInjector.Builder<RecommendationCodeActivity> {
        }
    }
}
