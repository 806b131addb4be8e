/*
 * Holds one menu entry in the form a list screen shows it. It combines raw fields with flags that
 * say whether the description, original price and chef name appear, and it turns both prices into
 * display text on demand.
 */
package com.solbenor.gcm.model.menu

import android.content.Context
import com.solbenor.gcm.R
import com.solbenor.gcm.util.toNumberFormat

data class MenuListDisplayable(
        val menuId: String,
        val menuImageUrl: String,
        val menuName: String,
        val menuDesc: String,
        val menuDescVisibility: Boolean,
        val menuOriginPriceVisibility: Boolean,
        val menuOriginPrice: Int,
        val menuPrice: Int,
        val chefName: String,
        val chefNameVisibility: Boolean,
        val shouldAdultCheck: Boolean,
        val isSoldOut: Boolean,
        val restaurantId: String
) {
    /**
     * Both price getters format the number with toNumberFormat and insert it into the price_format
     * string resource, so the Context is only used to resolve that resource.
     */
    fun getMenuPriceText(context: Context): String = context.getString(R.string.price_format, menuPrice.toNumberFormat())

    fun getMenuOriginPriceText(context: Context): String = context.getString(R.string.price_format, menuOriginPrice.toNumberFormat())
}
