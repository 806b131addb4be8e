/*
 * Declares the AndroidInjector for MyPageActivity along with a nested abstract
 * AndroidInjector.Builder for constructing that injector.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.mypage.MyPageActivity;
import dagger.android.AndroidInjector;

public abstract class MyPageActivityModule {

    public interface MyPageActivitySubcomponentFactory extends AndroidInjector<MyPageActivity> {

        abstract class MyPageActivitySubcomponentBuilder extends AndroidInjector.Builder<MyPageActivity> {
        }
    }
}
