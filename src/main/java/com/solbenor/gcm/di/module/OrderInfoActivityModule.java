/*
 * Declares the injector interface for OrderInfoActivity with a nested abstract
 * AndroidInjector.Builder, the dagger-android pair that injects that activity.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.order.info.OrderInfoActivity;
import dagger.android.AndroidInjector;

abstract public class OrderInfoActivityModule {
    public interface OrderInfoActivitySubcomponentFactory extends AndroidInjector<OrderInfoActivity> {

        abstract class OrderInfoActivitySubcomponentBuilder extends AndroidInjector.Builder<OrderInfoActivity> {
        }
    }
}
