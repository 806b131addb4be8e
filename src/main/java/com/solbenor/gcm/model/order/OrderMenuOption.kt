package com.solbenor.gcm.model.order

import com.solbenor.gcm.model.schedule.MenuItem2
import com.google.gson.annotations.SerializedName

/** One option of an ordered menu, with the items chosen in it and what they added to the price. */
class OrderMenuOption {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("charge")
    var charge: Int = 0
    /**
     * Null when the option came without chosen items.
     */
    @SerializedName("items")
    var items: List<MenuItem2>? = null
}
