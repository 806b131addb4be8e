package com.solbenor.gcm.user.source;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.util.Box;

import io.reactivex.functions.Predicate;

/**
 * Passes only boxes whose user is non-null, valid and loaded; every other box returns false and is
 * dropped before unwrapping.
 */
final class ValidUserFilter<T> implements Predicate<Box<User>> {

	public static final ValidUserFilter INSTANCE;

	ValidUserFilter() {
	}

	@Override
	public final boolean test(Box<User> it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		boolean valid;
		// The box value is read again before each check, and null at any step ends in false.
		if(it.getValue() != null) {
			User value = (User)it.getValue();
			if(value != null && value.isValid()) {
				value = (User)it.getValue();
				if(value != null && value.isLoaded()) {
					valid = true;
					return valid;
				}
			}
		}

		valid = false;
		return valid;
	}

	static {
		ValidUserFilter instance = new ValidUserFilter();
		INSTANCE = instance;
	}
}
