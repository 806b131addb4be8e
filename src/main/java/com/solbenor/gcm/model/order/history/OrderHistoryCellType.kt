/*
 * Lists the kinds of cells an order history list can show: an order row wrapping its display data,
 * one shared title, and an empty-state cell holding a string resource id.
 */
package com.solbenor.gcm.model.order.history

import com.solbenor.gcm.R
import com.solbenor.gcm.ui.common.base.Bindable

sealed class OrderHistoryCellType : Bindable {

    data class History(
            val displayable: OrderHistoryDisplyable
    ) : OrderHistoryCellType() {
        /**
         * The order id makes each history cell's string differ per order, while Title and Empty
         * always return fixed strings.
         */
        override fun toString(): String = "OrderHistoryCell${displayable.id}"
    }

    object Title : OrderHistoryCellType() {
        override fun toString(): String = "OrderHistoryTitleCell"
    }

    data class Empty(
            val emptyMsgResId: Int = R.string.order_list_empty
    ) : OrderHistoryCellType() {
        override fun toString(): String = "OrderHistoryEmptyCell"
    }

}
