/*
 * Maps the text read from the promotion input to a UiEvent, where empty text asks for the coupon
 * dialog and any other text is submitted as a code.
 */
package com.solbenor.gcm.ui.promotion;

import com.solbenor.gcm.di.repository.PromotionViewModel.UiEvent;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

// Turns the entered promotion code into the matching UI event.
final class PromotionInputMapper implements Function<String, UiEvent> {
    /**
     * Shared instance; the mapper holds no state.
     */
    public final static PromotionInputMapper INSTANCE = new PromotionInputMapper();

    @Override
    public UiEvent apply(String inputText) {

        Intrinsics.checkParameterIsNotNull(inputText, "inputText");

        // Only zero length counts as empty, so "  " becomes SubmitCode("  ").
        return inputText.length() == 0 ? UiEvent.ShowCouponDialogRequest.INSTANCE : new UiEvent.SubmitCode(inputText);
    }

}
