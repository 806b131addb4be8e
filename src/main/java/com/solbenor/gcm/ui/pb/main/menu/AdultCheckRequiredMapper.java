/*
 * Maps the user's adult flag to whether this item's image must be hidden: true only when the item
 * requires an adult check and the user is not an adult.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.menu.MenuListDisplayable;

import io.reactivex.functions.Function;

final class AdultCheckRequiredMapper<T, R> implements Function
{
	final MenuListDisplayable displayable;

	@Override public Object apply(Object o)
	{
		return apply((Boolean)o);
	}

	public final boolean apply(Boolean isAdultUser)
	{
		return this.displayable.getShouldAdultCheck() && !isAdultUser.booleanValue();
	}

	AdultCheckRequiredMapper(MenuListDisplayable displayable)
	{
		this.displayable = displayable;
	}
}
