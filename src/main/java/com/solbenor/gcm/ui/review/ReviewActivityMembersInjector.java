/*
 * Fills the injected fields of a ReviewActivity from four Dagger providers. create or the
 * constructor only keeps the providers. injectMembers then calls get on each provider and passes
 * the values in order: the base Dagger activity's support and framework fragment injectors, the
 * shared base activity's session field, and last the activity's own view-model factory.
 */
package com.solbenor.gcm.ui.review;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ReviewActivityMembersInjector implements MembersInjector<ReviewActivity> {
    private final Provider<UserSession> ffMan;
    private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector;
    private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public ReviewActivityMembersInjector(Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector, Provider<UserSession> ffMan, Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.supportFragmentInjector = supportFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.ffMan = ffMan;
        this.viewModelFactory = viewModelFactory;
    }

    public static MembersInjector<ReviewActivity> create(Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector, Provider<UserSession> ffMan, Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new ReviewActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, ffMan, viewModelFactory);
    }

    @Override
    public void injectMembers(ReviewActivity instance) {
        // Inherited members are set before the activity's own factory, following the class
        // hierarchy. The providers are only resolved here, at injection time, not when the
        // injector is built.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector.get());
        // The session value goes through the base activity's injector, so it is set the same way
        // for every activity that shares that base.
        BaseActivityMembersInjector.injectFfMan(instance, this.ffMan.get());
        injectFactory(instance, this.viewModelFactory.get());
    }

    /**
     * Writes the field directly, so ReviewActivity.factory must be reachable from this package.
     * Being static, it can also set the factory alone, without the other three members.
     */
    public static void injectFactory(ReviewActivity instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
