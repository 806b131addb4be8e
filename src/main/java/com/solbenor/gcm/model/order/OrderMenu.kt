package com.solbenor.gcm.model.order

import com.google.gson.annotations.SerializedName

/** One menu line of an order; reviewRating and reviewComment are what the user gives it in the review screen. */
class OrderMenu {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("quantity")
    var quantity: Int = 0
    @SerializedName("price")
    var price: Int = 0
    @SerializedName("charge")
    var charge: Int = 0
    @SerializedName("options")
    var options: List<OrderMenuOption>? = null
    @SerializedName("image")
    var image: List<String>? = null
    /**
     * Defaults to true, so a menu sent without is_use counts as in use.
     */
    @SerializedName("is_use")
    var isUse: Boolean = true
    var reviewRating: Float = 0f
    var reviewComment: String? = null
}
