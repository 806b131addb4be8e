/*
 * Wraps a fetched address list, unchanged and even when empty, in an address action for the view
 * model.
 */
package com.solbenor.gcm.addresssetting.viewmodel

import com.solbenor.gcm.addresssetting.viewmodel.AddressSettingViewModel.Action.GetAddress as GetAddressList
import com.solbenor.gcm.model.request.Address
import io.reactivex.functions.Function

private object UserListMapper : Function<List<Address>, GetAddressList> {
    override fun apply(it: List<Address>): GetAddressList = GetAddressList(it)
}
