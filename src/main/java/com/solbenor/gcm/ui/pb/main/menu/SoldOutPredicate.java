/*
 * Decides whether the sold-out label shows for a menu item, given the latest adult-user flag.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.menu.MenuImageDisplayable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SoldOutPredicate<T, R> implements Function<T, R> {
    final MenuImageDisplayable displayable;

    SoldOutPredicate(MenuImageDisplayable menuImageDisplayable) {
        this.displayable = menuImageDisplayable;
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }

    public final boolean apply(Boolean isAdultUser) {
        Intrinsics.checkParameterIsNotNull(isAdultUser, "isAdultUser");
        // Sold out with no adult check gives true. Sold out with the check gives true only for an
        // adult user, so a non-adult sees no label. An item that is not sold out always gives
        // false.
        return (this.displayable.isSoldOut() && this.displayable.getShouldAdultCheck() && isAdultUser.booleanValue()) || (this.displayable.isSoldOut() && !this.displayable.getShouldAdultCheck());
    }
}
