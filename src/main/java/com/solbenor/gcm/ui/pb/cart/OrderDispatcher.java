/*
 * A Kotlin function reference bound to one PBCartViewModel, which passes every event it receives
 * to that view model's dispatchUiEvent; PBCartActivity wraps it in UiEventConsumer to handle
 * order-button clicks. The untyped invoke casts its argument to UiEvent, so any other type fails
 * with ClassCastException, and it returns Unit. The name, owner and signature methods describe the
 * referenced function to Kotlin reflection.
 */
package com.solbenor.gcm.ui.pb.cart;

import com.solbenor.gcm.viewmodel.pbcart.PBCartViewModel;
import com.solbenor.gcm.viewmodel.pbcart.PBCartViewModel.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class OrderDispatcher extends FunctionReference implements Function1 {
   OrderDispatcher(PBCartViewModel viewModel) {
      // Arity 1, with the view model stored as the bound receiver that invoke later reads.
      super(1, viewModel);
   }

   @Override
   public Object invoke(Object event) {
      this.invoke((UiEvent)event);
      return Unit.INSTANCE;
   }

   public final void invoke(UiEvent p1) {
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      ((PBCartViewModel)this.receiver).dispatchUiEvent(p1);
   }

   @Override
   public final String getName() {
      return "dispatchUiEvent";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(PBCartViewModel.class);
   }

   @Override
   public final String getSignature() {
      return "dispatchUiEvent(Lcom/solbenor/gcm/viewmodel/pb/cart/PBCartViewModel$UiEvent;)V";
   }
}
