/*
 * Models each kind of cell on the order-info screen as a sealed Bindable subtype that wraps its
 * data, either a displayable or a string resource id. Every subtype replaces the generated
 * data-class toString with a short key made of a type prefix and one identifying value.
 */
package com.solbenor.gcm.model.order.info

import com.solbenor.gcm.ui.common.base.Bindable

sealed class OrderInfoCellType: Bindable {

    data class Restaurant(val displayable: OrderInfoRestaurantDisplayable): OrderInfoCellType() {
        override fun toString(): String {
            // The key follows the displayable's hash code, so it changes when any hashed field
            // changes, and equal data-class contents give equal keys.
            return "OrderInfoRestaurant${displayable.hashCode()}"
        }
    }

    data class Title(val titleResId: Int): OrderInfoCellType() {
        override fun toString(): String {
            // For example, resource id 7 gives OrderInfoTitle7, so titles sharing an id share a
            // key.
            return "OrderInfoTitle$titleResId"
        }
    }

    data class DeliveryInfo(val displayable: OrderInfoDeliveryInfoDisplayable): OrderInfoCellType() {
        override fun toString(): String {
            return "OrderInfoDeliveryInfo${displayable.hashCode()}"
        }
    }

    data class Payment(val displayable: OrderInfoPaymentDisplayable): OrderInfoCellType() {
        override fun toString(): String {
            return "OrderInfoPayment${displayable.hashCode()}"
        }
    }

    data class Menu(val displayable: OrderInfoMenuDisplayable): OrderInfoCellType() {
        override fun toString(): String {
            // Unlike the hash-based keys, this one uses only menuId, so a menu keeps its key when
            // its other fields change.
            return "OrderInfoMenu${displayable.menuId}"
        }
    }

    data class TotalPrice(val displayable: OrderInfoTotalPriceDisplayable): OrderInfoCellType() {
        override fun toString(): String {
            return "OrderInfoTotalPrice${displayable.hashCode()}"
        }
    }

    data class DeliveryStatus(val displayable: OrderInfoDeliveryStatusDisplayable): OrderInfoCellType() {
        override fun toString(): String {
            return "OrderInfoDeliveryStatus${displayable.hashCode()}"
        }
    }
}
