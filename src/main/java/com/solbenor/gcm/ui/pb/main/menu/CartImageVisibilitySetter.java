/*
 * Bound function reference that applies an int visibility to the cart ImageView it was built with,
 * so a visibility stream can drive setVisibility. getName, getOwner and getSignature report that
 * target to Kotlin reflection.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class CartImageVisibilitySetter extends FunctionReference implements Function1
{
	@Override public Object invoke(Object o)
	{
		// Values arrive boxed, so they are unboxed through Number before the call.
		invoke(((Number)o).intValue());
		return Unit.INSTANCE;
	}

	public final void invoke(int p1)
	{
		((ImageView)this.receiver).setVisibility(p1);
	}

	CartImageVisibilitySetter(ImageView receiver)
	{
		super(1, receiver);
	}

	public final String getName()
	{
		return "setVisibility";
	}

	public final KDeclarationContainer getOwner()
	{
		return Reflection.getOrCreateKotlinClass(ImageView.class);
	}

	public final String getSignature()
	{
		return "setVisibility(I)V";
	}
}
