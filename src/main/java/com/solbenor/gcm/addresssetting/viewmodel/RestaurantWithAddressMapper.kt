/*
 * Pairs a fetched restaurant with the address from the UI event that triggered the fetch,
 * producing a restaurant action.
 */
package com.solbenor.gcm.addresssetting.viewmodel

import com.solbenor.gcm.addresssetting.viewmodel.AddressSettingViewModel.Action.GetRestaurant
import com.solbenor.gcm.addresssetting.viewmodel.AddressSettingViewModel.UiEvent
import com.solbenor.gcm.model.schedule.Restaurant
import io.reactivex.functions.Function

private class RestaurantWithAddressMapper(val uiEvent: UiEvent) : Function<Restaurant, GetRestaurant> {
    /**
     * The cast assumes an address-setting button click, and any other event throws
     * ClassCastException here.
     */
    override fun apply(it: Restaurant): GetRestaurant = GetRestaurant(it, (uiEvent as UiEvent.AddressSettingButtonClick).address)
}
