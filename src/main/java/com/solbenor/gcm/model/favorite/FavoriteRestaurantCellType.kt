/*
 * Row types for a favorite restaurant list: a shared empty row, a row per Restaurant, and a
 * loadable row carrying an offset. Each toString joins the kind with the restaurant id or the
 * offset, so a body row for restaurant 7 reads FavoriteRestaurantCellTypeBody7.
 */
package com.solbenor.gcm.model.favorite

import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.ui.common.base.Bindable
import com.solbenor.gcm.ui.common.base.Marker

sealed class FavoriteRestaurantCellType : Bindable {

    object FavoriteRestaurantEmptyCell : FavoriteRestaurantCellType() {
        override fun toString(): String = "FavoriteRestaurantCellTypeEmpty"
    }

    data class FavoriteRestaurantBodyCell(val restaurant: Restaurant) : FavoriteRestaurantCellType() {
        override fun toString(): String = "FavoriteRestaurantCellTypeBody" + restaurant.id
    }

    data class FavoriteRestaurantLoadableCell(val offSet: Int) : FavoriteRestaurantCellType(), Marker {
        override fun toString(): String = "FavoriteRestaurantCellTypeLoadable" + offSet
    }
}
