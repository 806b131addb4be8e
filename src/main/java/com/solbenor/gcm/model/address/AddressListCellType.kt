/*
 * Models the rows of an address list: a body row holding one Address, or an empty row holding a
 * message string resource.
 */
package com.solbenor.gcm.model.address

import com.solbenor.gcm.R
import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.ui.common.base.Bindable

sealed class AddressListCellType : Bindable {

    data class AddressListBodyCell(val addressList: Address) : AddressListCellType() {
        override fun toString(): String = "Body(addressList=$addressList)"
    }

    /**
     * Defaults to the empty search result message.
     */
    data class AddressListEmptyCell(val emptyMsgResId: Int = R.string.search_result_empty) : AddressListCellType() {
        override fun toString(): String = "Empty(emptyMsgResId=$emptyMsgResId)"
    }
}
