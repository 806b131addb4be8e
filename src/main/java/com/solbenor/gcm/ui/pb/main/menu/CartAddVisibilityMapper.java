/*
 * Singleton that turns a show flag into an Android visibility code: true gives 0 (View.VISIBLE)
 * and false gives 8 (View.GONE).
 */
package com.solbenor.gcm.ui.pb.main.menu;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class CartAddVisibilityMapper<T, R> implements Function<T, R> {
    public static final CartAddVisibilityMapper INSTANCE = new CartAddVisibilityMapper<>();

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }

    public final int apply(Boolean isShow) {
        Intrinsics.checkParameterIsNotNull(isShow, "isShow");
        return isShow.booleanValue() ? 0 : 8;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private CartAddVisibilityMapper() {
    }
}
