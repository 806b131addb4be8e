package com.solbenor.gcm.model.order

import com.google.gson.annotations.SerializedName

/** The rider who delivers an order; reviewRating and reviewComment are what the user gives in the review screen. */
class OrderRider {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("photo")
    var photo: String? = null
    /**
     * These start at 0 and null until the user rates the rider.
     */
    var reviewRating: Float = 0f
    var reviewComment: String? = null
}
