/*
 * Unwraps the Connect from its Box. In the local stream it runs after ConnectLoadedFilter has
 * dropped empty boxes, and an empty box throws through throwNpe.
 */
package com.solbenor.gcm.connect.data;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.util.Box;

import io.reactivex.functions.Function;

final class ConnectValueExtractor<T, R> implements Function<Box<Connect>, Connect> {
	public static final ConnectValueExtractor INSTANCE = new ConnectValueExtractor();

	@Override
	public final Connect apply(Box<Connect> it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		Connect value = it.getValue();
		if (value == null) {
			Intrinsics.throwNpe();
		}

		return value;
	}
}
