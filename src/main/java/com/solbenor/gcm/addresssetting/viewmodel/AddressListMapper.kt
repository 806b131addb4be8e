/*
 * Maps an address list to a keyword-search action whose cells hold one body cell per address, or a
 * single empty cell when nothing came back.
 */
package com.solbenor.gcm.addresssetting.viewmodel

import com.solbenor.gcm.addresssetting.viewmodel.AddressSettingViewModel.Action.GetAddressKeyWord as GetAddressKeyWordList
import com.solbenor.gcm.model.address.AddressListCellType
import com.solbenor.gcm.model.request.Address
import io.reactivex.functions.Function

/**
 * The cells list is appended to and never cleared, so reusing one mapper keeps the earlier cells.
 */
private class AddressListMapper(val cells : ArrayList<AddressListCellType>) : Function<List<Address>, GetAddressKeyWordList> {
    override fun apply(addressList: List<Address>): GetAddressKeyWordList {
        if (addressList.isNotEmpty()){
            cells.addAll(addressList.map { AddressListCellType.AddressListBodyCell(it) })
        } else {
            // an empty result still shows a placeholder cell
            cells.add(AddressListCellType.AddressListEmptyCell())
        }

        return GetAddressKeyWordList(cells)
    }
}
