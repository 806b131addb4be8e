/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each emitted value goes to the
 * function, whose result is only checked for null.
 */
package com.solbenor.gcm.ui.pb.cart.viewholder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

final class CartFunctionConsumer implements Consumer {

  private final Function1 function;

  CartFunctionConsumer(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
  }
}
