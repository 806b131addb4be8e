/*
 * Keeps the one current cart in memory and publishes each change to it as a Box through a
 * BehaviorSubject, so a new subscriber first receives the latest state, which may be an empty Box.
 * Once a cart is stored, insertOrUpdate copies the id, menus and restaurant onto that same Cart
 * object rather than replacing it. Quantity updates, lookups and removals find a menu line by
 * turning its index into a string and comparing it with the given menuId. Removing the last line
 * clears the whole cart through removeInfo, which stop also calls.
 */
package com.solbenor.gcm.cart2;

import com.solbenor.gcm.model.cart.Cart;
import com.solbenor.gcm.model.cart.CartMenuInfo;
import com.solbenor.gcm.model.menu.MenuItem2;
import com.solbenor.gcm.util.Box;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A menu line is keyed by its position in the cart's menus (the menuId that the PB cart's rows
 * carry), since one menu stands on several lines when its options differ.
 */
public final class PBCartRepository {

	
	@Nullable
	private Cart cartInfo;

	public Cart getCartInfo() {
		return cartInfo;
	}
	
	{
		// Runs when the object is built, while cartInfo is still null, so the subject's first
		// value is a Box holding null; the field below has no initializer, so this assignment
		// stands.
		cartInfoSubject = BehaviorSubject.createDefault(new Box<>(cartInfo));
	}
	
	private BehaviorSubject<Box<Cart>> cartInfoSubject;
	
	public Observable<Box<Cart>> observeCartInfo() {
		return cartInfoSubject;
	}

	
	
	/**
	 * Only the id, menus and restaurant are taken from info when a cart already exists; the menus
	 * list itself is shared with info, not copied.
	 */
	public  void insertOrUpdate(@NotNull Cart info) {
		
		Cart inCartInfo = cartInfo;
		if(inCartInfo != null) {
			inCartInfo.setId(info.getId());
			inCartInfo.setCartMenus(info.getCartMenus());
			inCartInfo.setRestaurant(info.getRestaurant());
		}else {
			cartInfo = info;
		}
		// A value is pushed only while the subject has not completed.
		if(!cartInfoSubject.hasComplete()) {
			cartInfoSubject.onNext(new Box<>(cartInfo));
		}
	}
	
	public final void updateMenuQuantity(@NotNull String menuId,int quantiy) {
		Cart inCartInfo = cartInfo;
		
		if(inCartInfo != null) {
			CartMenuInfo matchInfo = null;
			int line = 0;
			// For example, menuId "2" matches the third line; an id that is not a number or lies
			// past the last index matches nothing, and the method then changes nothing and emits
			// nothing.
			for (CartMenuInfo elment : inCartInfo.getCartMenus() ) {
				if(Intrinsics.areEqual(String.valueOf(line++), menuId)) {
					matchInfo = elment;
					break;
				}
			}
			CartMenuInfo inMatchInfo = matchInfo;
			if(inMatchInfo != null) {
				inMatchInfo.setQuantity(quantiy);
				if(!cartInfoSubject.hasComplete()) {
					cartInfoSubject.onNext(new Box<>(cartInfo));
				}
			}
		}
	}
	
	/**
	 * Returns null when there is no cart, the cart has no menus list, or no line has that index.
	 */
	public final MenuItem2 getMenu(@NotNull String menuId) {
		MenuItem2 menu = null;
		Cart inCartInfo = cartInfo;
		if(inCartInfo != null) {
			CartMenuInfo matchInfo = null;
			int line = 0;
			List<CartMenuInfo> inCartMenus = inCartInfo.getCartMenus();
			if(inCartMenus != null) {
				for (CartMenuInfo elment : inCartMenus ) {
					if(Intrinsics.areEqual(String.valueOf(line++), menuId)) {
						matchInfo = elment;
						break;
					}
				}
			}
			CartMenuInfo inMatchInfo = matchInfo;

			if(inMatchInfo != null) {
				menu = inMatchInfo.getMenu();
			}
		}
		return menu;
	}
	
	public final void removeMenu(@NotNull String menuId) {
		Cart inCartInfo = cartInfo;
		if(inCartInfo != null) {
			CartMenuInfo matchInfo = null;
			int line = 0;
			for (CartMenuInfo elment : inCartInfo.getCartMenus() ) {
				if(Intrinsics.areEqual(String.valueOf(line++), menuId)) {
					matchInfo = elment;
					break;
				}
			}
			CartMenuInfo inMatchInfo = matchInfo;

			if(inMatchInfo != null) {
				// Removal goes through the cart's own list, so the indexes of the lines after it
				// shift down by one; for example, after removing "1", the line that was "2"
				// becomes "1".
				inCartInfo.getCartMenus().remove(inMatchInfo);
				// When the last line goes, the whole cart is dropped, so subscribers get an empty
				// Box rather than a cart with no menus.
				if(inCartInfo.getCartMenus().size() == 0) {
					removeInfo();
				}else {
					if(!cartInfoSubject.hasComplete()) {
						cartInfoSubject.onNext(new Box<>(cartInfo));
					}
				}
			}
		}
	}
	

	
	/**
	 * Subscribers always get the null state here, whether or not a cart was stored.
	 */
	public void removeInfo() {
		
		cartInfo = null;
		
		if(!cartInfoSubject.hasComplete()) {
			cartInfoSubject.onNext(new Box<>(cartInfo));
		}
		
	}
	
	public final void stop() {
		
		removeInfo();
	}
	
	

	
}
