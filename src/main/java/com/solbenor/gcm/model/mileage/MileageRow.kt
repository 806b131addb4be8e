/*
 * Models mileage list rows as an empty placeholder or a single mileage entry.
 */
package com.solbenor.gcm.model.mileage

import com.solbenor.gcm.ui.common.base.Bindable

sealed class MileageRow : Bindable{

    data class MileageEmptyCell(val emptyMsg: String = "") : MileageRow(){
        override fun toString(): String {
            return "MileageEmptyCell"
        }
    }

    data class MileageCell(val mileage : Mileage) : MileageRow(){
        /**
         * An id of 7 yields MileageCell7, while every empty cell yields one fixed text.
         */
        override fun toString(): String {
            return "MileageCell${mileage.id}"
        }
    }
}
