/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each item is handed to the
 * function, and a null return fails the not-null check.
 */
package com.solbenor.gcm.ui.pb.cart;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class UiEventConsumer implements Consumer {
   private final Function1 action;

   UiEventConsumer(Function1 action) {
      this.action = action;
   }

   @Override
   public final void accept(Object it) {
      Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(it), "invoke(...)");
   }
}
