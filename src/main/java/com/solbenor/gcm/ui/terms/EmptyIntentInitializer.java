/*
 * A stateless one-argument function that checks its Intent is non-null and leaves it unchanged;
 * the shared INSTANCE serves as the privacy policy launcher's intent initializer.
 */
package com.solbenor.gcm.ui.terms;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Launch intent setup for PrivacyPolicyActivity; puts nothing into the intent.
final class EmptyIntentInitializer extends Lambda implements Function1 {
    public static final EmptyIntentInitializer INSTANCE = new EmptyIntentInitializer();

    @Override
    public Object invoke(Object o) {
        // Casts to Intent, so any other argument type throws here; Unit is returned because the
        // function yields nothing.
        invoke((Intent) o);
        return Unit.INSTANCE;
    }

    EmptyIntentInitializer() {
        super(1);
    }

    public final void invoke(Intent receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
    }
}
