/*
 * Bound function reference that passes an item click's (menu id, restaurant id, adult-check flag)
 * triple to the stored listener's onClickedListTypeItem. The name, owner and signature getters
 * describe that target to Kotlin reflection.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ListTypeClickFunction extends FunctionReference implements Function1
{
	/**
	 * The untyped invoke casts to Triple and returns Unit so that it fits Function1.
	 */
	@Override public Object invoke(Object o)
	{
		invoke((Triple)o);
		return Unit.INSTANCE;
	}

	public final void invoke(Triple<String, String, Boolean> p1)
	{
		((MenuItemViewHolder.MenuItemClickListener)this.receiver).onClickedListTypeItem(p1);
	}

	ListTypeClickFunction(MenuItemViewHolder.MenuItemClickListener receiver)
	{
		super(1, receiver);
	}

	public final String getName()
	{
		return "onClickedListTypeItem";
	}

	public final KDeclarationContainer getOwner()
	{
		return Reflection.getOrCreateKotlinClass(MenuItemViewHolder.MenuItemClickListener.class);
	}

	public final String getSignature()
	{
		return "onClickedListTypeItem(Lkotlin/Triple;)V";
	}
}
