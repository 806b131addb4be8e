/*
 * Row type for a list of Faq entries, with text tagged by the faq id.
 */
package com.solbenor.gcm.model.cs

import com.solbenor.gcm.ui.common.base.Bindable

sealed class CSCellType : Bindable {

    data class CSCellBody(val faq: Faq) : CSCellType() {
        override fun toString(): String = "CSCellTypeBody" + faq.id
    }

}
