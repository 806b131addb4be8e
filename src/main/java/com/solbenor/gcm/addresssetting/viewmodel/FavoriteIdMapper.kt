/*
 * Maps any JSON response to a location-policy action that carries the favorite id given at
 * construction; the response content itself is ignored.
 */
package com.solbenor.gcm.addresssetting.viewmodel

import com.solbenor.gcm.addresssetting.viewmodel.AddressSettingViewModel.Action.AgreeLocationPolicy as AgreeLocationPolicyAction
import com.google.gson.JsonObject
import io.reactivex.functions.Function

private class FavoriteIdMapper(val favoriteId : String) : Function<JsonObject, AgreeLocationPolicyAction> {
    override fun apply(it: JsonObject): AgreeLocationPolicyAction = AgreeLocationPolicyAction(favoriteId)
}
