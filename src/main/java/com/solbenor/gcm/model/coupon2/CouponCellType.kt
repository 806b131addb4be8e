/*
 * Row types for a coupon list: one shared empty row, or a row holding a coupon id whose text
 * includes that id.
 */
package com.solbenor.gcm.model.coupon2

import com.solbenor.gcm.ui.common.base.Bindable

sealed class CouponCellType : Bindable {

    object CouponEmptyCell : CouponCellType() {
        override fun toString(): String = "CouponEmptyCell"
    }

    data class CouponCell(val id: String) : CouponCellType() {
        override fun toString(): String = "CouponCell_$id"
    }

}
