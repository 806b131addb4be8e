/*
 * Adds the restaurant id from an OpenRestaurantById result to an Intent under the key
 * extra_restaurant_id; the Object overload returns Unit so it can be called as a generic
 * one-argument function.
 */
package com.solbenor.gcm.ui.recent;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.solbenor.gcm.di.client.RestaurantViewModel;

final class RestaurantIdExtraPutter extends Lambda implements Function1 {
	final /*synthetic*/ RestaurantViewModel.Result result;

	@Override
	public Object invoke(Object o) {
		invoke((Intent) o);
		return Unit.INSTANCE;
	}

	public final void invoke(Intent intent) {
		Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
		// The cast requires the stored result to be OpenRestaurantById; any other subtype throws
		// ClassCastException.
		intent.putExtra("extra_restaurant_id", ((RestaurantViewModel.Result.OpenRestaurantById) this.result).getRestaurantId());
	}

	RestaurantIdExtraPutter(RestaurantViewModel.Result result) {
		super(1);
		this.result = result;
	}
}
