/*
 * Immutable pair of an integer menu size and a total price string.
 */
package com.solbenor.gcm.model.order.info

data class OrderInfoTotalPriceDisplayable(
    val menuSize: Int,
    val totalPriceText: String
)
