/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each value to the callback and
 * discards its result, throwing if that result is null.
 */
package com.solbenor.gcm.ui.coupon.item;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class AdapterConsumer implements Consumer {
   private final Function1 callback;

   AdapterConsumer(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void accept(Object value) {
      Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(value), "invoke(...)");
   }
}
