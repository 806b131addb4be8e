/*
 * Turns each click emitted by the order button in PBCartActivity into the single shared
 * RefreshRequest event, and rejects a null item.
 */
package com.solbenor.gcm.ui.pb.cart;

import com.solbenor.gcm.viewmodel.pbcart.PBCartViewModel.UiEvent;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class OrderClickMapper implements Function<Object, UiEvent.RefreshRequest> {
   public static final OrderClickMapper INSTANCE = new OrderClickMapper();

   @Override
   public final UiEvent.RefreshRequest apply(Object it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return UiEvent.RefreshRequest.INSTANCE;
   }
}
