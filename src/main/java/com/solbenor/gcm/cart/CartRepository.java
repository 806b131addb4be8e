/*
 * Thin pass-through over a CartDataSource: every cart read, save and delete is forwarded unchanged
 * to the one injected source, with null checks on the constructor argument and on the cart being
 * saved.
 */
package com.solbenor.gcm.cart;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.repository.AddressRepository;
import com.solbenor.gcm.cart.data.CartDataSource;

public final class CartRepository implements AddressRepository {
	private final CartDataSource cartLocalDataSource;

	public CartRepository(CartDataSource cartLocalDataSource) {
		Intrinsics.checkParameterIsNotNull(cartLocalDataSource, "cartLocalDataSource");
		this.cartLocalDataSource = cartLocalDataSource;
	}

	public Cart getCart() {
		return this.cartLocalDataSource.getCart();
	}

	public void saveCart(Cart cart) {
		Intrinsics.checkParameterIsNotNull(cart, "cart");
		this.cartLocalDataSource.saveCart(cart);
	}

	public void deleteCart() {
		this.cartLocalDataSource.deleteCart();
	}
}
