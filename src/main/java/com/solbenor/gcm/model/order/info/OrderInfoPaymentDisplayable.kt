/*
 * Immutable data holder of five strings, one per line of an order's payment summary.
 */
package com.solbenor.gcm.model.order.info

data class OrderInfoPaymentDisplayable(
    val priceText: String,
    val discountText: String,
    val deliveryFeeText: String,
    val paymentMethodText: String,
    val totalPriceText: String
)
