/*
 * Models a restaurant as either Empty or an Item holding one Restaurant; both are Bindable.
 */
package com.solbenor.gcm.model.restaurant3

import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.ui.common.base.Bindable

sealed class RestaurantState : Bindable {
    object Empty : RestaurantState()
    data class Item(val restaurant: Restaurant) : RestaurantState()
}
