/*
 * Carries one order row read from JSON by Gson; each annotation names the JSON key its field is
 * filled from.
 */
package com.solbenor.gcm.model.order

import com.solbenor.gcm.model.schedule.Restaurant
import com.google.gson.annotations.SerializedName

import java.util.Date

data class OrderListItem(
        @SerializedName("id")
        var id: String,
        @SerializedName("timestamp")
        var timestamp: Date,
        @SerializedName("restaurant")
        var restaurant: Restaurant,
        @SerializedName("cancel_available")
        var cancelAvailable: Boolean
)
