package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.menu.MenuListDisplayable;

import io.reactivex.functions.Function;

final class SoldOutOverlayMapper<T, R> implements Function
{
	final MenuListDisplayable displayable;

	@Override public Object apply(Object o)
	{
		return apply((Boolean)o);
	}

	// Sold-out items show the label unless they need an adult check the user does not pass
	public final boolean apply(Boolean isAdultUser)
	{
		// Equivalent to sold out and (no adult check or adult user); a sold-out adult item stays
		// unlabelled for non-adults, whose image is covered instead.
		return this.displayable.isSoldOut() && this.displayable.getShouldAdultCheck() && isAdultUser.booleanValue()
			|| this.displayable.isSoldOut() && !this.displayable.getShouldAdultCheck();
	}

	SoldOutOverlayMapper(MenuListDisplayable displayable)
	{
		this.displayable = displayable;
	}
}
