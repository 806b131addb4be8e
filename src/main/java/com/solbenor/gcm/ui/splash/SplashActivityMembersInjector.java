/*
 * Fills the injected fields of a SplashActivity from four Dagger providers. The constructor and
 * create only keep the providers. injectMembers calls get on each one and assigns the results: the
 * support and framework fragment injectors through the base Dagger activity's injector, the
 * session through the shared base activity's injector, and the view-model factory directly. That
 * factory must be set before SplashActivity first reads its lazy view model.
 */
package com.solbenor.gcm.ui.splash;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<UserSession> ffMan;
    private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector;
    private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public SplashActivityMembersInjector(Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector, Provider<UserSession> ffMan, Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.supportFragmentInjector = supportFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.ffMan = ffMan;
        this.viewModelFactory = viewModelFactory;
    }

    public static MembersInjector<SplashActivity> create(Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector, Provider<UserSession> ffMan, Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new SplashActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, ffMan, viewModelFactory);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Inherited members are filled first and the activity's own factory last. Each provider is
        // resolved only when this method runs.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector.get());
        // The session field belongs to the common base activity and is set through that class's
        // injector.
        BaseActivityMembersInjector.injectFfMan(instance, this.ffMan.get());
        injectFactory(instance, this.viewModelFactory.get());
    }

    /**
     * Assigns the field directly, which requires SplashActivity.factory to be visible in this
     * package. Being static, it lets the factory be set without touching the other three members.
     */
    public static void injectFactory(SplashActivity instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
