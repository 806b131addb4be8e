/*
 * Combines the adult flag and the restaurant's availability into whether the cart button may show;
 * super(2) gives Lambda an arity of 2.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.menu.MenuListDisplayable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CartAvailabilityCombiner extends Lambda implements Function2
{
	final MenuListDisplayable displayable;

	@Override public Object invoke(Object o, Object o1)
	{
		return invoke((Boolean)o, (Boolean)o1);
	}

	public final boolean invoke(Boolean isAdultUser, Boolean restaurantAvailable)
	{
		// Example: a sold-out item gives false whatever the inputs, and an unsold item without an
		// adult check gives just the restaurant flag.
		return !this.displayable.isSoldOut()
			&& (!this.displayable.getShouldAdultCheck() || isAdultUser.booleanValue())
			&& restaurantAvailable.booleanValue();
	}

	CartAvailabilityCombiner(MenuListDisplayable displayable)
	{
		super(2);
		this.displayable = displayable;
	}
}
