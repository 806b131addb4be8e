package com.solbenor.gcm.model.order

import com.google.gson.annotations.SerializedName
import java.util.Date

/** One step of an order's delivery: its label and when it happened (none yet: no timestamp). */
class OrderTimestamp {
    @SerializedName("tag")
    var tag: String? = null
    /**
     * Null for a step that has not happened, so check it before formatting.
     */
    @SerializedName("timestamp")
    var timestamp: Date? = null
}
