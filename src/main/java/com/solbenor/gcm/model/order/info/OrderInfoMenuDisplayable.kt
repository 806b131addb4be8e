/*
 * Carries one ordered menu's preformatted texts, its option list and an integer line visibility,
 * with no logic.
 */
package com.solbenor.gcm.model.order.info

import com.solbenor.gcm.model.order.OrderMenuOption

data class OrderInfoMenuDisplayable(
    val menuId: String,
    val menuName: String,
    val menuCountText: String,
    val menuPriceText: String,

    val menuOptionList: List<OrderMenuOption>,

    val menuTotalPriceText: String,

    val lineVisibility: Int
)
