/*
 * Writes the restaurant id and cm type from an OpenPbRestaurant result into an Intent; the Object
 * overload casts its argument and returns Unit so it can be called as a generic one-argument
 * function.
 */
package com.solbenor.gcm.ui.recent;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.solbenor.gcm.di.client.RestaurantViewModel;

import java.io.Serializable;

final class PBIntentExtrasPutter extends Lambda implements Function1 {
	final /*synthetic*/ RestaurantViewModel.Result result;

	@Override
	public Object invoke(Object o) {
		invoke((Intent) o);
		return Unit.INSTANCE;
	}

	public final void invoke(Intent intent) {
		Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
		// The stored result is cast to OpenPbRestaurant, so a result of any other subtype fails
		// here with ClassCastException.
		intent.putExtra("RestaurantId", ((RestaurantViewModel.Result.OpenPbRestaurant) this.result).getRestaurantId());
		// The cast to Serializable makes putExtra pick its Serializable overload for the cm type.
		intent.putExtra("CMType", (Serializable) ((RestaurantViewModel.Result.OpenPbRestaurant) this.result).getCmType());
	}

	PBIntentExtrasPutter(RestaurantViewModel.Result result) {
		super(1);
		this.result = result;
	}
}
