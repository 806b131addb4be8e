/*
 * Declares the AndroidInjector for ReviewActivity together with the abstract
 * AndroidInjector.Builder nested inside it that creates one.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.review.ReviewActivity;
import dagger.android.AndroidInjector;

public abstract class ReviewActivityModule {
    public interface ReviewActivitySubcomponentFactory extends AndroidInjector<ReviewActivity> {
        abstract class ReviewActivitySubcomponentBuilder extends AndroidInjector.Builder<ReviewActivity> {
        }
    }
}
