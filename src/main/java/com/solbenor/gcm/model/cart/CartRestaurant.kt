/*
 * Read-only contract giving the cart a restaurant's name and image.
 */
package com.solbenor.gcm.model.cart

interface CartRestaurant {
    val restaurantName: String

    val imageUrl: String
}
