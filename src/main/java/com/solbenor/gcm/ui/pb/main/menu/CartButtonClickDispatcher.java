/*
 * Function reference that forwards each restaurantId and menuId pair to onClickedCartButton on the
 * listener passed at construction, so that listener method can be handed over wherever a Function1
 * is expected.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class CartButtonClickDispatcher extends FunctionReference implements Function1 {
    CartButtonClickDispatcher(MenuViewHolder.OnMenuClickListener onMenuClickListener) {
        super(1, onMenuClickListener);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the untyped argument to Pair and returns Unit, as Function1 requires a result.
        invoke((Pair) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Pair<String, String> pair) {
        // A null pair fails here instead of reaching the listener.
        Intrinsics.checkParameterIsNotNull(pair, "p1");
        ((MenuViewHolder.OnMenuClickListener) this.receiver).onClickedCartButton(pair);
    }

    /**
     * These three overrides only describe the referenced method for reflection and do not affect
     * the forwarding.
     */
    @Override
    public final String getName() {
        return "onClickedCartButton";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MenuViewHolder.OnMenuClickListener.class);
    }

    @Override
    public final String getSignature() {
        return "onClickedCartButton(Lkotlin/Pair;)V";
    }
}
