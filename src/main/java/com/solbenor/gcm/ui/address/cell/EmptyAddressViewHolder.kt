package com.solbenor.gcm.ui.address.cell

import android.view.View
import android.widget.TextView
import com.solbenor.gcm.R
import com.solbenor.gcm.model.address.AddressListCellType
import com.solbenor.gcm.ui.common.base.BaseViewHolder

/**
 * The row shown when a keyword search finds no address: the empty cell's message.
 */
class EmptyAddressViewHolder(view: View) : BaseViewHolder<AddressListCellType>(view) {
    /**
     * Looked up on every access. The !! throws if the inflated layout has no tvEmptyMessage.
     */
    private val tvEmptyMessage get() = itemView.findViewById<TextView>(R.id.tvEmptyMessage)!!

    override fun onBindViewHolder(item: AddressListCellType, position: Int) {
        super.onBindViewHolder(item, position)
        // Other cell types leave the text as this reused holder last showed it.
        if (item is AddressListCellType.AddressListEmptyCell) {
            tvEmptyMessage.setText(item.emptyMsgResId)
        }
    }
}
