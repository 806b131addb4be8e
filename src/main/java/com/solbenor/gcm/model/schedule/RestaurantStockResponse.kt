/*
 * Gson fills this from a stock reply: stock warnings become typed items, while menu invalidations
 * stay a raw JsonArray.
 */
package com.solbenor.gcm.model.schedule

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class RestaurantStockResponse (
    @SerializedName("stock_warning")
    val stockWarning: List<StockItem>,

    @SerializedName("menu_invalidate")
    val menuInvalidate: JsonArray
)
