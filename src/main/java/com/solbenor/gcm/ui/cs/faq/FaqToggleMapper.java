package com.solbenor.gcm.ui.cs.faq;

import com.solbenor.gcm.model.cs.CSCellType;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

// Flips the FAQ entry's open state on each click and emits the new state.
final class FaqToggleMapper<T, R> implements Function<T, R> {
	final CSCellType.CSCellBody body;

	@Override
	@SuppressWarnings("unchecked")
	public R apply(T it) {
		return (R) Boolean.valueOf(toggleOpened(it));
	}

	/**
	 * The click event is only checked for null and is otherwise ignored.
	 */
	public final boolean toggleOpened(Object it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		// Writes the flipped state back to the shared FAQ model, so a later bind and the consumer
		// both see it.
		this.body.getFaq().setOpened((this.body.getFaq().isOpened()) ? false : true);
		return this.body.getFaq().isOpened();
	}

	FaqToggleMapper(CSCellType.CSCellBody body) {
		this.body = body;
	}
}
