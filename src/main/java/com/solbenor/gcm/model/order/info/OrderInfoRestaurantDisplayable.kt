/*
 * Immutable data holder for one restaurant entry, combining its identifiers, thumbnail and
 * favorite flag with date, menu and price text.
 */
package com.solbenor.gcm.model.order.info

data class OrderInfoRestaurantDisplayable(
    val restaurantId: String,
    val restaurantName: String,
    val restaurantThumbnailUrl: String,
    val restaurantFavorite: Boolean,
    val dateText: String,
    val dateTextVisibility: Int,
    val menuText: String,
    val priceText: String
)
