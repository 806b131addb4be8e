/*
 * Turns the sold-out flag into a visibility value: true gives 0 (View.VISIBLE) and false gives 8
 * (View.GONE).
 */
package com.solbenor.gcm.ui.pb.main.menu;

import io.reactivex.functions.Function;

final class SoldOutVisibilityMapper<T, R> implements Function
{
	public static final SoldOutVisibilityMapper INSTANCE = new SoldOutVisibilityMapper();

	@Override public Object apply(Object o)
	{
		return apply((Boolean)o);
	}

	public final int apply(Boolean isShow)
	{
		return isShow.booleanValue() ? 0 : 8;
	}
}
