/*
 * Function reference that forwards each triple of menuId, restaurantId and adult-check flag to
 * onClickedImageTypeItem on the listener passed at construction, so that listener method can be
 * used where a Function1 is expected.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ImageTypeClickDispatcher extends FunctionReference implements Function1 {
    ImageTypeClickDispatcher(MenuViewHolder.OnMenuClickListener onMenuClickListener) {
        super(1, onMenuClickListener);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the untyped argument to Triple and returns Unit, as Function1 requires a result.
        invoke((Triple) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Triple<String, String, Boolean> triple) {
        // A null triple fails here instead of reaching the listener.
        Intrinsics.checkParameterIsNotNull(triple, "p1");
        ((MenuViewHolder.OnMenuClickListener) this.receiver).onClickedImageTypeItem(triple);
    }

    /**
     * This override and the two below only describe the referenced method for reflection and do
     * not affect the forwarding.
     */
    @Override
    public final String getName() {
        return "onClickedImageTypeItem";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MenuViewHolder.OnMenuClickListener.class);
    }

    @Override
    public final String getSignature() {
        return "onClickedImageTypeItem(Lkotlin/Triple;)V";
    }
}
