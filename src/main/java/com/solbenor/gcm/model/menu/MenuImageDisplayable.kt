/*
 * Holds the ready-made values one menu image card displays, with visibility flags that say which
 * parts appear, and turns its integer amounts into display strings. Each text method takes a
 * Context only at call time. It formats the number with toNumberFormat and puts it into a string
 * resource, so the immutable object never keeps a Context.
 */
package com.solbenor.gcm.model.menu

import android.content.Context
import com.solbenor.gcm.R
import com.solbenor.gcm.util.toNumberFormat

/**
 * As a data class, equals, hashCode and copy cover all constructor properties, so two items
 * differing only in color or a visibility flag are unequal.
 */
data class MenuImageDisplayable(
    val menuId: String,
    val menuImageUrl: String,
    val menuName: String,
    val menuDesc: String,
    val menuDescVisibility: Boolean,
    val menuOriginPriceVisibility: Boolean,
    val menuOriginPrice: Int,
    val menuPrice: Int,
    val discountTagVisibility: Boolean,
    val popularTagVisibility: Boolean,
    val newTagVisibility: Boolean,
    val stockWarningVisibility: Boolean,
    val chefName: String,
    val chefNameVisibility: Boolean,
    val chefImageUrl: String,
    val chefImageVisibility: Boolean,
    val ratingVisibility: Boolean,
    val ratingCount: Int,
    val ratingAvg: Float,
    val shouldAdultCheck: Boolean,
    val isSoldOut: Boolean,
    val restaurantId: String,
    val color: Int
) {

    fun getMenuPriceText(context: Context): String {
        // Both price texts share price_format, so editing that resource changes the current and
        // original price together.
        return context.getString(R.string.price_format, menuPrice.toNumberFormat())
    }

    fun getMenuOriginPriceText(context: Context): String {
        return context.getString(R.string.price_format, menuOriginPrice.toNumberFormat())
    }

    fun getRatingTotalCountText(context: Context): String {
        // Only the count is formatted here; ratingAvg has no text method.
        return context.getString(R.string.rating_total_count_format, ratingCount.toNumberFormat())
    }

    // Debug output is labelled "PBMenuImageDisplayable" rather than the class name.
    override fun toString(): String {
        // This hand-written string replaces the generated toString, so any new constructor
        // property must be added here too or it will not appear.
        return "PBMenuImageDisplayable(menuId=$menuId, menuImageUrl=$menuImageUrl, menuName=$menuName, " +
                "menuDesc=$menuDesc, menuDescVisibility=$menuDescVisibility, " +
                "menuOriginPriceVisibility=$menuOriginPriceVisibility, menuOriginPrice=$menuOriginPrice, " +
                "menuPrice=$menuPrice, discountTagVisibility=$discountTagVisibility, " +
                "popularTagVisibility=$popularTagVisibility, newTagVisibility=$newTagVisibility, " +
                "stockWarningVisibility=$stockWarningVisibility, chefName=$chefName, " +
                "chefNameVisibility=$chefNameVisibility, chefImageUrl=$chefImageUrl, " +
                "chefImageVisibility=$chefImageVisibility, ratingVisibility=$ratingVisibility, " +
                "ratingCount=$ratingCount, ratingAvg=$ratingAvg, shouldAdultCheck=$shouldAdultCheck, " +
                "isSoldOut=$isSoldOut, restaurantId=$restaurantId, color=$color)"
    }
}
