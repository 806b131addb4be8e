/*
 * Gives OrderHistoryActivity a dagger-android AndroidInjector interface and, nested in it, the
 * abstract AndroidInjector.Builder used to obtain the injector.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.ui.order.history.OrderHistoryActivity;
import dagger.android.AndroidInjector;

abstract public class OrderHistoryActivityModule {
    public interface OrderHistoryActivitySubcomponentFactory extends AndroidInjector<OrderHistoryActivity> {

        abstract class OrderHistoryActivitySubcomponentBuilder extends AndroidInjector.Builder<OrderHistoryActivity> {
        }
    }
}
