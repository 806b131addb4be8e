package com.solbenor.gcm.model.order

import com.google.gson.annotations.SerializedName

/** The discounts of an order's charge, in total. */
class OrderChargeDiscount {
    /**
     * total is 0 when the charge has no discount total.
     */
    @SerializedName("total")
    var total: Int = 0
}
