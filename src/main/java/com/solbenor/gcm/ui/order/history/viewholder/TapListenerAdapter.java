/*
 * Kotlin function reference to ItemListener.onTappedItem, bound to one listener, so that a click's
 * String id reaches that listener.
 */
package com.solbenor.gcm.ui.order.history.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class TapListenerAdapter extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object value) {
        // The cast to String makes any other value type throw ClassCastException; Unit is returned
        // to satisfy Function1.
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String p1) {
        // A null id throws before the listener is called; receiver is the listener given to the
        // constructor.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ((OrderHistoryItemViewHolder.ItemListener) this.receiver).onTappedItem(p1);
    }

    @Override
    public final String getName() {
        return "onTappedItem";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(OrderHistoryItemViewHolder.ItemListener.class);
    }

    @Override
    public final String getSignature() {
        return "onTappedItem(Ljava/lang/String;)V";
    }

    TapListenerAdapter(OrderHistoryItemViewHolder.ItemListener listener) {
        // Arity 1, with the listener as the bound receiver.
        super(1, listener);
    }
}
