/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each value to the callback and
 * discards its result, throwing if that result is null.
 */
package com.solbenor.gcm.ui.coupon;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CouponConsumer implements Consumer {
   private final Function1 callback;

   CouponConsumer(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void accept(Object value) {
      Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(value), "invoke(...)");
   }
}
