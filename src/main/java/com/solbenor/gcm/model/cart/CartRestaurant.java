package com.solbenor.gcm.model.cart;

/**
 * Restaurant name and image shown for a cart.
 */
public interface CartRestaurant {
    String getRestaurantName();

    String getImageUrl();
}
