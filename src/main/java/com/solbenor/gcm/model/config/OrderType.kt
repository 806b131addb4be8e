package com.solbenor.gcm.model.config

/**
 * How a restaurant takes orders (its cm_order_type): 1 orders for right now, 2 takes reservations
 * only; any other value is read as right now.
 */
enum class OrderType(val type: Int) {
    Immediate(1),
    Reservation(2);

    companion object {
        /**
         * Any value other than 1 or 2, 0 included, falls back to Immediate.
         */
        fun from(type: Int): OrderType = values().firstOrNull { it.type == type } ?: Immediate
    }
}
