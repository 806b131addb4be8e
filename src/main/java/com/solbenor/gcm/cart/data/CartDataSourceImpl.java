/*
 * Keeps the cart in a Realm database opened with the cart configuration, and each call opens its
 * own Realm instance.
 */
package com.solbenor.gcm.cart.data;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.schedule.Cart;

import io.realm.Realm;

public final class CartDataSourceImpl implements CartDataSource {
	@Override
	public Cart getCart() {
		Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
		// findFirst returns null when the cart Realm holds no Cart.
		return realm.where(Cart.class).findFirst();
	}

	@Override
	public void saveCart(Cart cart) {
		Intrinsics.checkParameterIsNotNull(cart, "cart");
		Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
		realm.beginTransaction();
		// Inserts the cart, or replaces the stored object that has the same primary key.
		realm.copyToRealmOrUpdate(cart);
		realm.commitTransaction();
		realm.close();
	}

	@Override
	public void deleteCart() {
		Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
		realm.beginTransaction();
		// deleteAll clears every object in the cart Realm, not only Cart rows.
		realm.deleteAll();
		realm.commitTransaction();
		realm.close();
	}
}
