/*
 * Adapts ReviewViewModel.dispatchUiEvent into a one-argument Kotlin function bound to one view
 * model, so it can be passed where a Function1 is expected. The untyped invoke casts its argument
 * to UiEvent, forwards it and returns Unit. The owner, name and signature overrides supply
 * reflection metadata for the referenced method.
 */
package com.solbenor.gcm.ui.review;

import com.solbenor.gcm.review3.ReviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class DispatchUiEventFunction extends FunctionReference implements Function1 {
	@Override
	public Object invoke(Object event) {
		// An argument that is not a UiEvent fails here with ClassCastException before reaching the
		// view model.
		invoke((ReviewViewModel.UiEvent) event);
		return Unit.INSTANCE;
	}

	public final void invoke(ReviewViewModel.UiEvent event) {
		Intrinsics.checkParameterIsNotNull(event, "p1");
		((ReviewViewModel) this.receiver).dispatchUiEvent(event);
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(ReviewViewModel.class);
	}

	@Override
	public final String getName() {
		return "dispatchUiEvent";
	}

	@Override
	public final String getSignature() {
		return "dispatchUiEvent(Lcom/solbenor/gcm/viewmodel/review/ReviewViewModel$UiEvent;)V";
	}

	DispatchUiEventFunction(ReviewViewModel viewModel) {
		super(1, viewModel);
	}
}
