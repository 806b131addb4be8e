/*
 * Fills the injected fields of MyReferralCodeActivity from four Providers. The constructor or
 * create stores the providers, and each injectMembers call takes one value from each. The two
 * fragment injectors go to the DaggerAppCompatActivity helpers, the UserSession goes to the base
 * activity helper as ffMan, and the ViewModel factory goes to injectFactory.
 */
package com.solbenor.gcm.ui.user.referral;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

public final class MyReferralCodeActivityInjector implements MembersInjector<MyReferralCodeActivity> {
    /**
     * Injector for platform android.app fragments, kept apart from the androidx one below.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector;
    private final Provider<UserSession> ffMan;
    private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public MyReferralCodeActivityInjector(Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector, Provider<UserSession> ffMan, Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.supportFragmentInjector = supportFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.ffMan = ffMan;
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * Static factory with the same argument order as the constructor; it only wraps the providers,
     * and nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<MyReferralCodeActivity> create(Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector, Provider<UserSession> ffMan, Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new MyReferralCodeActivityInjector(supportFragmentInjector, frameworkFragmentInjector, ffMan, viewModelFactory);
    }

    /**
     * Inherited members are set first, then this activity's own field; get() is called on each
     * injection, so an unscoped provider may hand out a new instance every time.
     */
    @Override
    public void injectMembers(MyReferralCodeActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
        BaseActivityMembersInjector.injectFfMan(instance, ffMan.get());
        injectFactory(instance, viewModelFactory.get());
    }

    /**
     * Assigns the field directly, so factory must stay visible to this package for this to
     * compile.
     */
    public static void injectFactory(MyReferralCodeActivity instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
