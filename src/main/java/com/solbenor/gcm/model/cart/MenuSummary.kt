/*
 * Read-only contract for one cart menu line; all prices are whole Ints.
 */
package com.solbenor.gcm.model.cart

interface MenuSummary {
    val menuId: String

    val menuName: String

    val quantity: Int

    val optionListText: String

    val price: Int

    val optionPrice: Int

    val totalPrice: Int

    val optionVisibility: Int
}
