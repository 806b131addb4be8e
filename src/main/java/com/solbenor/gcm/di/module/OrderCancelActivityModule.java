/*
 * Declares an AndroidInjector type for OrderCancelActivity and the abstract
 * AndroidInjector.Builder nested inside it that creates such an injector.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.order.cancel.OrderCancelActivity;
import dagger.android.AndroidInjector;

abstract public class OrderCancelActivityModule {
    public interface OrderCancelActivitySubcomponentFactory extends AndroidInjector<OrderCancelActivity> {

        abstract class OrderCancelActivitySubcomponentBuilder extends AndroidInjector.Builder<OrderCancelActivity> {
        }
    }
}
