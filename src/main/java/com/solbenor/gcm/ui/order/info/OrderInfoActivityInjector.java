/*
 * Dagger members injector that fills an OrderInfoActivity. The two fragment dispatchers go in
 * through the Dagger activity injector, the UserSession through BaseActivityMembersInjector, and
 * the ViewModelProvider factory directly. It holds one Provider per dependency and calls get on
 * each only when injectMembers runs, so each injection takes whatever the providers supply at that
 * moment.
 */
package com.solbenor.gcm.ui.order.info;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.solbenor.gcm.session.UserSession;
import com.solbenor.gcm.ui.common.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OrderInfoActivityInjector implements MembersInjector<OrderInfoActivity> {
    private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector;
    private final Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector;
    private final Provider<UserSession> ffManager;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    /**
     * Static factory returning a new injector over the four providers; this is the same as calling
     * the constructor.
     */
    public static MembersInjector<OrderInfoActivity> create(Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector,
            Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector, Provider<UserSession> ffManager,
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new OrderInfoActivityInjector(supportFragmentInjector, frameworkFragmentInjector, ffManager, viewModelFactory);
    }

    @Override
    public void injectMembers(OrderInfoActivity activity) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.injectFfMan(activity, this.ffManager.get());
        injectFactory(activity, this.viewModelFactory.get());
    }

    /**
     * Assigns the field directly, so OrderInfoActivity.factory must stay non-private and visible
     * from this package.
     */
    public static void injectFactory(OrderInfoActivity instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }

    public OrderInfoActivityInjector(Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjector,
            Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector, Provider<UserSession> ffManager,
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.supportFragmentInjector = supportFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.ffManager = ffManager;
        this.viewModelFactory = viewModelFactory;
    }
}
