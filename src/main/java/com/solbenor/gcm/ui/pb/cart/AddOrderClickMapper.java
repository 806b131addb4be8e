/*
 * Turns each click emitted by the add-order button in PBCartActivity into the single shared
 * BackPress event, and rejects a null item.
 */
package com.solbenor.gcm.ui.pb.cart;

import com.solbenor.gcm.viewmodel.pbcart.PBCartViewModel.UiEvent;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class AddOrderClickMapper implements Function<Object, UiEvent.BackPress> {
   public static final AddOrderClickMapper INSTANCE = new AddOrderClickMapper();

   @Override
   public final UiEvent.BackPress apply(Object it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return UiEvent.BackPress.INSTANCE;
   }
}
