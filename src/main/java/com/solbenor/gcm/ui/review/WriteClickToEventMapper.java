/*
 * Maps every write-button click to the single ReviewSubmitClick instance, so repeated clicks send
 * the same event object; a null input is rejected by checkParameterIsNotNull.
 */
package com.solbenor.gcm.ui.review;

import com.solbenor.gcm.review3.ReviewViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class WriteClickToEventMapper<T, R> implements Function<Object, ReviewViewModel.UiEvent.ReviewSubmitClick> {
	public static final WriteClickToEventMapper INSTANCE = new WriteClickToEventMapper();

	@Override
	public final ReviewViewModel.UiEvent.ReviewSubmitClick apply(Object it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		return ReviewViewModel.UiEvent.ReviewSubmitClick.INSTANCE;
	}
}
