/*
 * Lists the cell kinds a review list can show: a body cell bundling an Order, an OrderMenu and a
 * Connect value, or one shared empty cell.
 */
package com.solbenor.gcm.model.review

import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.order.Order
import com.solbenor.gcm.model.order.OrderMenu
import com.solbenor.gcm.ui.common.base.Bindable

sealed class ReviewCellType : Bindable {

    data class Body (
        val order: Order,
        val orderMenu: OrderMenu,
        val connect: Connect
    ) : ReviewCellType() {
        /**
         * Only the order id enters this string, so two bodies for the same order but different
         * menus return the same text.
         */
        override fun toString(): String = "ReviewBodyCell${order.id}"
    }

    object Empty : ReviewCellType() {
        override fun toString(): String = "ReviewEmptyCell"
    }

}
