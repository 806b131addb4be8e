/*
 * Holds the recipient, address and delivery texts for a delivery-info cell as strings, plus an Int
 * for detail-address visibility.
 */
package com.solbenor.gcm.model.order.info

/**
 * As a data class, its hashCode covers all seven fields, so the key of
 * OrderInfoCellType.DeliveryInfo changes whenever any of them does.
 */
data class OrderInfoDeliveryInfoDisplayable(val recipientName: String,
                                            val recipientPhoneNumber: String,
                                            val formattedAddress: String,
                                            val detailAddress: String,
                                            val detailAddressVisibility: Int,
                                            val deliveryTypeText: String,
                                            val deliveryTimeText: String)
