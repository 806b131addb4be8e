/*
 * Predicate that passes a boxed Connect only when it is present, valid and loaded, so the local
 * stream skips empty database states.
 */
package com.solbenor.gcm.connect.data;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.util.Box;

import io.reactivex.functions.Predicate;

final class ConnectLoadedFilter<T> implements Predicate<Box<Connect>> {
	public static final ConnectLoadedFilter INSTANCE = new ConnectLoadedFilter();

	@Override
	public final boolean test(Box<Connect> it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		return it.getValue() != null && it.getValue().isValid() && it.getValue().isLoaded();
	}
}
