/*
 * Wraps cart rows as either a restaurant header or a menu summary, both Bindable.
 */
package com.solbenor.gcm.model.cart

import com.solbenor.gcm.ui.common.base.Bindable

sealed class CartItem:Bindable {

    data class HeaderItem(val displayable: CartRestaurant) : CartItem()
    data class MenuItem(val displayable: MenuSummary) : CartItem()
}
