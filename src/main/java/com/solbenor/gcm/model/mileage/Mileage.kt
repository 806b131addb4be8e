package com.solbenor.gcm.model.mileage

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.solbenor.gcm.R
import com.solbenor.gcm.model.schedule.Restaurant
import java.util.Date

/**
 * One entry of the user's mileage history (GET v1/user/{id}/mileage): mileage earned with an order
 * or used on one. amount is signed, payAmount is what the order cost.
 */
data class Mileage(
        @SerializedName("id")
        val id: String,

        @SerializedName("type")
        val type: String?,

        @SerializedName("amount")
        val amount: Int,

        @SerializedName("pay_amount")
        val payAmount: Int,

        @SerializedName("restaurant")
        val restaurant: Restaurant?,

        @SerializedName("date")
        val timestamp: Date?
) {
    /**
     * The two known types become localised labels. Any other type is shown as sent, and null
     * becomes an empty string.
     */
    fun getTypeString(context: Context): String = when (type) {
        TYPE_EARN -> context.getString(R.string.mileage_type_earn)
        TYPE_USE -> context.getString(R.string.mileage_type_use)
        else -> type ?: ""
    }

    /**
     * The server's type must match these lowercase values exactly to get a label.
     */
    companion object {
        const val TYPE_EARN = "earn"
        const val TYPE_USE = "use"
    }
}
