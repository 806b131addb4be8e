/*
 * Sets the injectable members of a PromotionActivity. injectMembers takes one value from each of
 * four providers and hands them, in order, to the two fragment-injector setters, the base
 * activity's session setter and injectFactory. The providers are captured at construction, either
 * directly or through create. A fresh get is made on every injection call.
 */
package com.solbenor.gcm.ui.promotion;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PromotionActivity_MembersInjector implements MembersInjector<PromotionActivity> {

    private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider;
    /**
     * Supplies the UserSession passed to BaseActivityMembersInjector.injectFfMan.
     */
    private final Provider<UserSession> ffMan;
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public PromotionActivity_MembersInjector(Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider, Provider<UserSession> ffManProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.ffMan = ffManProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Static entry point that only forwards to the constructor.
     */
    public static MembersInjector<PromotionActivity> create(Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjectorProvider, Provider<UserSession> ffManProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        return new PromotionActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, ffManProvider, factoryProvider);
    }

    @Override
    public void injectMembers(PromotionActivity promotionActivity) {
        // Superclass members are set first and the activity's own factory last.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(promotionActivity, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(promotionActivity, frameworkFragmentInjectorProvider.get());
        BaseActivityMembersInjector.injectFfMan(promotionActivity, ffMan.get());
        injectFactory(promotionActivity, factoryProvider.get());
    }

    /**
     * Writes the public field directly; once this has run, getFactory stops throwing.
     */
    public static void injectFactory(PromotionActivity promotionActivity, ViewModelProvider.Factory factory) {
        promotionActivity.factory = factory;
    }
}
