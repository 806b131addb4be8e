package com.solbenor.gcm.model.cart

/**
 * viewModel for Restaurant header item
 *
 */
data class PBCartHeaderData(override val imageUrl: String,
                          override val restaurantName: String) : CartRestaurant
