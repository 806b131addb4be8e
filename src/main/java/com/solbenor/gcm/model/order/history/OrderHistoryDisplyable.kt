/*
 * Holds order history row values already formatted as text, plus whether to show the cancel text.
 */
package com.solbenor.gcm.model.order.history

data class OrderHistoryDisplyable(

        val id: String,

        val name: String,

        val dateText: String,

        val thumbnailUrl: String,

        val shouldShowCancelText: Boolean

)
