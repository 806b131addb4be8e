/*
 * Function reference that forwards an int visibility code to setVisibility on the TextView passed
 * at construction, which is kept as the reference's receiver.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SoldOutVisibilityBinder extends FunctionReference implements Function1 {
    SoldOutVisibilityBinder(TextView textView) {
        super(1, textView);
    }

    @Override
    public Object invoke(Object o) {
        // Unboxes the emitted Number to an int, then returns Unit because a Function1 must return
        // a value.
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int p1) {
        ((TextView) this.receiver).setVisibility(p1);
    }

    /**
     * The name, owner and signature describe the referenced method for Kotlin reflection and do
     * not change what the call does.
     */
    @Override
    public final String getName() {
        return "setVisibility";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TextView.class);
    }

    @Override
    public final String getSignature() {
        return "setVisibility(I)V";
    }
}
