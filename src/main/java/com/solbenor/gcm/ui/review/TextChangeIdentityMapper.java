/*
 * Passes each menu review text change event through unchanged so the stream keeps its element type
 * for bindEvents; a null event is rejected by checkParameterIsNotNull.
 */
package com.solbenor.gcm.ui.review;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class TextChangeIdentityMapper<T, R> implements Function<TextViewTextChangeEvent, TextViewTextChangeEvent> {
	public static final TextChangeIdentityMapper INSTANCE = new TextChangeIdentityMapper();

	@Override
	public final TextViewTextChangeEvent apply(TextViewTextChangeEvent it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		return it;
	}
}
