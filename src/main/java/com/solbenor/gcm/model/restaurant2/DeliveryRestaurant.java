package com.solbenor.gcm.model.restaurant2;

import android.content.Context;

/**
 * A restaurant that delivers: what the PB cart checks before an order.
 */
public interface DeliveryRestaurant extends Restaurant {
    /**
     * When false, getAvailableMessage gives the reason to show.
     */
    boolean isAvailable();

    /** Why an order can't be taken now. */
    String getAvailableMessage(Context context);

    int getMinimumOrderAmount();
}
