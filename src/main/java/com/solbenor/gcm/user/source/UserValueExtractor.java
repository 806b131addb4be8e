/*
 * Unwraps the User from a Box. An empty box throws NullPointerException, so this step must follow
 * ValidUserFilter, which passes only boxes holding a user.
 */
package com.solbenor.gcm.user.source;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.util.Box;

import io.reactivex.functions.Function;

final class UserValueExtractor<T, R> implements Function {

	public static final UserValueExtractor INSTANCE;

	UserValueExtractor() {
	}

	@Override
	public Object apply(Object box) {
		return this.apply((Box)box);
	}

	public final User apply(Box<User> it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		Object value = it.getValue();
		if(value == null) {
			Intrinsics.throwNpe();
		}

		return (User)value;
	}

	static {
		UserValueExtractor instance = new UserValueExtractor();
		INSTANCE = instance;
	}
}
