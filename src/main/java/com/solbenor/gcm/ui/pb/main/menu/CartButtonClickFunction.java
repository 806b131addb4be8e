/*
 * Bound Kotlin function reference that forwards a cart click's (restaurant id, menu id) pair to
 * the stored listener's onClickedCartButton. The name, owner and signature getters describe that
 * target to Kotlin reflection.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class CartButtonClickFunction extends FunctionReference implements Function1
{
	/**
	 * The untyped entry point casts its argument to Pair and returns Unit, as Function1 requires.
	 */
	@Override public Object invoke(Object o)
	{
		invoke((Pair)o);
		return Unit.INSTANCE;
	}

	public final void invoke(Pair<String, String> p1)
	{
		((MenuItemViewHolder.MenuItemClickListener)this.receiver).onClickedCartButton(p1);
	}

	CartButtonClickFunction(MenuItemViewHolder.MenuItemClickListener receiver)
	{
		super(1, receiver);
	}

	public final String getName()
	{
		return "onClickedCartButton";
	}

	public final KDeclarationContainer getOwner()
	{
		return Reflection.getOrCreateKotlinClass(MenuItemViewHolder.MenuItemClickListener.class);
	}

	public final String getSignature()
	{
		return "onClickedCartButton(Lkotlin/Pair;)V";
	}
}
