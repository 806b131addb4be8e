/*
 * Gson builds this order from the order reply, and a few helpers turn its raw fields into display
 * text. menuString condenses the menus list into one line. The two string methods map the delivery
 * type and payment method codes to app strings and fall back when the code is unknown.
 */
package com.solbenor.gcm.model.order

import android.content.Context
import com.solbenor.gcm.R
import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.model.schedule.Restaurant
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
    @SerializedName("restaurant")
    var restaurant: Restaurant? = null
    @SerializedName("menus")
    var menus: List<OrderMenu>? = null
    @SerializedName("charge")
    var charge: OrderCharge? = null
    @SerializedName("timestamps")
    var timestamps: List<OrderTimestamp>? = null
    @SerializedName("rider")
    var rider: OrderRider? = null
    @SerializedName("reservation_time")
    var reservationTime: Date? = null
    @SerializedName("recipient_name")
    var recipientName: String? = null
    @SerializedName("recipient_phone")
    var recipientPhone: String? = null
    @SerializedName("address")
    var address: Address? = null
    @SerializedName("delivery_type")
    var deliveryType: String? = null
    @SerializedName("payment_method")
    var paymentMethod: String? = null

    /** The ordered menus in one line: the first menu's name, and how many others follow it. */
    val menuString: String
        get() {
            // A null or empty menu list gives an empty summary. For example, menus A, B and C give
            // "A +2". A single menu gives just its name, or an empty string when that name is
            // null.
            val list = menus ?: return ""
            if (list.isEmpty()) return ""
            return if (list.size == 1) list[0].name ?: "" else "${list[0].name} +${list.size - 1}"
        }

    /**
     * Only "takeout" maps to the takeout label; any other value, null included, reads as delivery.
     */
    fun getDeliveryTypeString(context: Context): String = when (deliveryType) {
        "takeout" -> context.getString(R.string.order_delivery_type_takeout)
        else -> context.getString(R.string.order_delivery_type_delivery)
    }

    /**
     * card and cash get localised labels. Any other method is shown raw, and null becomes empty.
     */
    fun getPaymentString(context: Context): String = when (paymentMethod) {
        "card" -> context.getString(R.string.order_payment_card)
        "cash" -> context.getString(R.string.order_payment_cash)
        else -> paymentMethod ?: ""
    }
}
