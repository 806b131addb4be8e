package com.solbenor.gcm.model.order

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One of the user's orders, as v1/user/{uid}/order/{orderId} sends it. An order is cancelled by its
 * number and its id.
 */
class Order {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("order_number")
    var orderNumber: String? = null
    @SerializedName("timestamp")
    var orderTime: Date? = null
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("delivery_status")
    var deliveryStatus: Int = 0
    @SerializedName("cancel_available")
    var cancelAvailable: Boolean = false
    @SerializedName("review_yn")
    var isReviewYn: Boolean = false
}
