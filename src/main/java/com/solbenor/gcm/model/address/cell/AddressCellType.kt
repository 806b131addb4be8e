/*
 * Wraps one Address as a row type whose text form joins its id and default flag with no separator.
 */
package com.solbenor.gcm.model.address.cell

import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.ui.common.base.Bindable

sealed class AddressCellType : Bindable {

    data class AddressCell(val address: Address) : AddressCellType() {
        override fun toString(): String {
            return "AddressCell${address.id}${address.isDefault}"
        }
    }

}
