package com.solbenor.gcm.model.cart

/**
 * viewModel for MenuItems
 */
data class PBCartMenuData(override val menuId: String,
                          override val menuName: String,
                          override val quantity: Int,
                          override val price: Int,
                          override val optionVisibility: Int,
                          override val optionPrice: Int,
                          override val optionListText: String,
                          override val totalPrice: Int) : MenuSummary
