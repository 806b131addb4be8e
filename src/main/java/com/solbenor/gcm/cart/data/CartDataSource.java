/*
 * Contract for keeping a single cart: read it, overwrite it, or clear it.
 */
package com.solbenor.gcm.cart.data;

import com.solbenor.gcm.model.schedule.Cart;

public interface CartDataSource {
	Cart getCart();

	void saveCart(Cart cart);

	void deleteCart();
}
